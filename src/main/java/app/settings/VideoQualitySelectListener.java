/*
 * Applies a video quality picked from a list. The picked label's index in settings selects the
 * matching entry of videoQualities. That entry is stored in ConfigManager under a key from
 * LogMessages.toIntString of the int value. It is then forwarded to the optional callback, and the
 * settings list is rebuilt. Unlike the resolution listener, the quality string is stored as is,
 * without parsing.
 */
package app.settings;

import java.util.List;

import app.device.ConfigManager;
import app.util.collections.ArrayUtil;
import kotlin.jvm.internal.Intrinsics;

import listeners.StringCallback;

import galdator.hd.camera.settings.activity.MainSettingActivity;

import app.camera3.LogMessages;

public final class VideoQualitySelectListener implements StringCallback {
    /**
     * Index-aligned with the settings labels; each entry is the stored quality string for its
     * label.
     */
    public final List videoQualities;
    public final String[] settings;
    public final ConfigManager mode;
    public final int value;
    public final StringCallback callback;
    public final MainSettingActivity activity;

    public VideoQualitySelectListener(List list, String[] strArr, ConfigManager configManager, int i, StringCallback stringCallback, MainSettingActivity mainSettingActivity) {
        this.videoQualities = list;
        this.settings = strArr;
        this.mode = configManager;
        this.value = i;
        this.callback = stringCallback;
        this.activity = mainSettingActivity;
    }

    @Override
    public final void onResult(String str) {
        List list = this.videoQualities;
        String[] strArr = this.settings;
        ConfigManager configManager = this.mode;
        int i = this.value;
        StringCallback stringCallback = this.callback;
        MainSettingActivity mainSettingActivity = this.activity;
        int i2 = MainSettingActivity.defaultValue;
        Intrinsics.checkNotNullParameter(list, "$videoQualityArr");
        Intrinsics.checkNotNullParameter(strArr, "$entries");
        Intrinsics.checkNotNullParameter(mainSettingActivity, "this$0");
        Intrinsics.checkNotNullParameter(str, "it");
        // Example: labels {"HD","FHD"} with qualities {"q1","q2"}. Picking "FHD" gives index 1 and
        // stores "q2". The label must be present in settings.
        String quality = (String) list.get(ArrayUtil.indexOf(strArr, str));
        // The key depends only on value, so each int keeps its own quality entry.
        configManager.put(LogMessages.toIntString(i), quality);
        if (stringCallback != null) {
            stringCallback.onResult(quality);
        }
        mainSettingActivity.buildSettingItems(true);
    }
}
