/*
 * Applies a choice made in a settings list picker. The picked display label is mapped to its
 * value, and that value is handed to m_2.f together with the shared preferences and the key. The
 * value then goes to an optional callback, and the settings list is rebuilt.
 */
package app.settings;

import app.device.ConfigManager;
import app.util.collections.ArrayUtil;
import kotlin.jvm.internal.Intrinsics;

import listeners.StringCallback;

import galdator.hd.camera.settings.activity.MainSettingActivity;

public final class PreferenceValueListener implements StringCallback {
    /**
     * Index-aligned with entries: entries[k] is the label shown to the user and values[k] is the
     * value used for it.
     */
    public final String[] values;
    public final String[] entries;
    public final String preferenceKey;
    public final StringCallback callback;
    public final MainSettingActivity activity;

    public PreferenceValueListener(String[] strArr, String[] strArr2, String str, StringCallback stringCallback, MainSettingActivity mainSettingActivity) {
        this.values = strArr;
        this.entries = strArr2;
        this.preferenceKey = str;
        this.callback = stringCallback;
        this.activity = mainSettingActivity;
    }

    @Override
    public final void onResult(String str) {
        String[] strArr = this.values;
        String[] strArr2 = this.entries;
        String str2 = this.preferenceKey;
        StringCallback stringCallback = this.callback;
        MainSettingActivity mainSettingActivity = this.activity;
        int i = MainSettingActivity.defaultValue;
        Intrinsics.checkNotNullParameter(strArr, "$values");
        Intrinsics.checkNotNullParameter(strArr2, "$entries");
        Intrinsics.checkNotNullParameter(str2, "$preferenceKey");
        Intrinsics.checkNotNullParameter(mainSettingActivity, "this$0");
        Intrinsics.checkNotNullParameter(str, "it");
        // Finds the picked label in entries and takes the value at the same index. For example,
        // entries {"Low","High"} with values {"0","1"} turn "High" into "1". The label must be
        // present in entries for the index to be valid.
        String str3 = strArr[ArrayUtil.indexOf(strArr2, str)];
        androidx.fragment.app.m_2.f(ConfigManager.getInstance().prefs, str2, str3);
        // The callback is optional; when it is null, this step is skipped and the list is still
        // rebuilt.
        if (stringCallback != null) {
            Intrinsics.checkNotNull(str3, "value");
            stringCallback.onResult(str3);
        }
        // Runs after the callback, so anything the callback changed also shows in the rebuilt
        // list.
        mainSettingActivity.buildSettingItems(true);
    }
}
