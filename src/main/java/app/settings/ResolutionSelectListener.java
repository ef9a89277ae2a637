/*
 * Applies a photo resolution picked from a list. The picked label's index in settings selects an
 * entry of resolutions, which is split into width and height. Two values are then stored in
 * ConfigManager: a resolution object from ResolutionFactory, and the "width height" string. Their
 * keys are built from "Photo" and the int value. The callback then gets the same string, and the
 * settings list is rebuilt.
 */
package app.settings;

import java.util.List;

import app.device.ConfigManager;
import app.gallery.ResolutionFactory;
import app.util.collections.ArrayUtil;
import kotlin.jvm.internal.Intrinsics;

import app.camera3.LogMessages;

import text.TextUtils2;

import listeners.StringCallback;

import galdator.hd.camera.settings.activity.MainSettingActivity;

public final class ResolutionSelectListener implements StringCallback {
    /**
     * Index-aligned with settings; each entry should hold two space-separated integers, such as
     * "1920 1080".
     */
    public final List resolutions;
    public final String[] settings;
    /**
     * The ConfigManager that receives both writes in onResult.
     */
    public final ConfigManager mode;
    /**
     * Folded into both keys through LogMessages.withIntTag and withIntSuffix.
     */
    public final int value;
    public final StringCallback callback;
    public final MainSettingActivity activity;

    public ResolutionSelectListener(List list, String[] strArr, ConfigManager configManager, int i, StringCallback stringCallback, MainSettingActivity mainSettingActivity) {
        this.resolutions = list;
        this.settings = strArr;
        this.mode = configManager;
        this.value = i;
        this.callback = stringCallback;
        this.activity = mainSettingActivity;
    }

    @Override
    public final void onResult(String str) {
        List list = this.resolutions;
        String[] strArr = this.settings;
        ConfigManager configManager = this.mode;
        int i = this.value;
        StringCallback stringCallback = this.callback;
        MainSettingActivity mainSettingActivity = this.activity;
        int i2 = MainSettingActivity.defaultValue;
        Intrinsics.checkNotNullParameter(list, "$resolutionsArr");
        Intrinsics.checkNotNullParameter(strArr, "$entries");
        Intrinsics.checkNotNullParameter(mainSettingActivity, "this$0");
        Intrinsics.checkNotNullParameter(str, "it");
        // Splits on single spaces, so "1920 1080" gives ["1920","1080"].
        List split = TextUtils2.split((CharSequence) list.get(ArrayUtil.indexOf(strArr, str)), new char[]{' '}, false, 0, 6);
        // Any other part count, as from "1920x1080" or a double space, skips everything: nothing
        // is stored, no callback fires and the list is not rebuilt.
        if (split.size() == 2) {
            // Integer.parseInt throws NumberFormatException on non-numeric text, so both parts
            // must be plain integers.
            configManager.put(LogMessages.withIntTag("Photo", i), ResolutionFactory.create(true, Integer.parseInt((String) split.get(0)), Integer.parseInt((String) split.get(1))));
            // The same pair is also kept as text, rejoined with one space, e.g. "1920 1080".
            configManager.put(LogMessages.withIntSuffix("Photo", i), ((String) split.get(0)) + " " + ((String) split.get(1)));
            if (stringCallback != null) {
                stringCallback.onResult(((String) split.get(0)) + " " + ((String) split.get(1)));
            }
            mainSettingActivity.buildSettingItems(true);
        }
    }
}
