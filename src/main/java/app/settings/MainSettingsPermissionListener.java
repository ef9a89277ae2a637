/*
 * Permission callback for the main settings screen that acts only on an audio grant, then calling
 * trackAudioControlSetting on the captured MainSettingActivity.
 */
package app.settings;

import app.camera3.PermissionHelper;

import galdator.hd.camera.settings.activity.MainSettingActivity;

public final class MainSettingsPermissionListener implements PermissionHelper.PermissionCallback {
    public final MainSettingActivity activity;

    public MainSettingsPermissionListener(MainSettingActivity mainSettingActivity) {
        this.activity = mainSettingActivity;
    }

    @Override
    public void onAudioGranted() {
        MainSettingActivity mainSettingActivity = this.activity;
        int i = MainSettingActivity.defaultValue;
        mainSettingActivity.trackAudioControlSetting();
    }

    /**
     * Core and location grants are ignored by this callback.
     */
    @Override
    public void onCoreGranted() {
    }

    @Override
    public void onLocationGranted() {
    }
}
