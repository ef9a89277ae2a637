/*
 * Saves a time format picked from a list. The picked label is mapped through the parallel entries
 * and values arrays and written to preference_stamp_timeformat. The stamp is then enabled on the
 * settings activity, and the list is rebuilt.
 */
package app.settings;

import app.device.ConfigManager;
import app.util.collections.ArrayUtil;
import kotlin.jvm.internal.Intrinsics;

import listeners.StringCallback;

import galdator.hd.camera.settings.activity.MainSettingActivity;

public final class TimeFormatSelectListener implements StringCallback {
    public final String[] values;
    public final String[] entries;
    public final MainSettingActivity activity;

    public TimeFormatSelectListener(String[] strArr, String[] strArr2, MainSettingActivity mainSettingActivity) {
        this.values = strArr;
        this.entries = strArr2;
        this.activity = mainSettingActivity;
    }

    @Override
    public final void onResult(String str) {
        String[] strArr = this.values;
        String[] strArr2 = this.entries;
        MainSettingActivity mainSettingActivity = this.activity;
        int i = MainSettingActivity.defaultValue;
        Intrinsics.checkNotNullParameter(strArr, "$values");
        Intrinsics.checkNotNullParameter(strArr2, "$entries");
        Intrinsics.checkNotNullParameter(mainSettingActivity, "this$0");
        Intrinsics.checkNotNullParameter(str, "it");
        // apply() saves in the background but updates the in-memory preferences at once, so the
        // calls below already read the new format. For example, picking the second label stores
        // values[1].
        ConfigManager.getInstance().prefs.edit().putString("preference_stamp_timeformat", strArr[ArrayUtil.indexOf(strArr2, str)]).apply();
        // Choosing any format also enables the stamp, before the list is rebuilt.
        mainSettingActivity.enableStamp();
        mainSettingActivity.buildSettingItems(true);
    }
}
