/*
 * Confirms a settings reset from a dialog button. It reports a settings event, and reports one
 * more if SAF storage mode was on. It then wipes every shared preference and sets key_first_user
 * to false. Finally it starts the camera screen and restarts the app.
 */
package app.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.z_2;

import app.ads.AdConfig;
import app.device.ConfigManager;
import kotlin.jvm.internal.Intrinsics;
import app.tracker.EventReporter;

import lib.commons.utils.AppUtils;

import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.settings.activity.MainSettingActivity;

public final class ResetSettingsClickListener implements DialogInterface.OnClickListener {
    public final MainSettingActivity activity;

    public ResetSettingsClickListener(MainSettingActivity mainSettingActivity) {
        this.activity = mainSettingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.activity;
        int i2 = MainSettingActivity.defaultValue;
        Intrinsics.checkNotNullParameter(activity, "");
        EventReporter reporter = EventReporter.INSTANCE;
        EventReporter.reportEvent$default(reporter, "settings", AdConfig.decodeString("", ""), null, 4);
        // Read before the clear below, because after clearing, the flag would fall back to its
        // default of false.
        if (ConfigManager.getInstance().prefs.getBoolean("preference_using_saf", false)) {
            String decodeString = AdConfig.decodeString("", "");
            z_2.e("", "", new StringBuilder(), reporter, false, "settings", decodeString);
        }
        // commit() writes synchronously, so the wiped state is saved before the restart.
        ConfigManager.getInstance().prefs.edit().clear().commit();
        // Written after the clear; written before it, the clear would erase it.
        ConfigManager.getInstance().putBoolean("key_first_user", false, true);
        Intent intent = new Intent(activity, CameraActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
        intent.setFlags(335544320);
        activity.startActivity(intent);
        AppUtils.restart();
    }
}
