/*
 * Permission callback for the main settings screen that acts only when location permission is
 * granted, then calling toggleLocationSetting on the captured MainSettingActivity.
 */
package app.settings;

import app.camera3.PermissionHelper;

import galdator.hd.camera.settings.activity.MainSettingActivity;

public final class MainSettingsAltPermissionListener implements PermissionHelper.PermissionCallback {
    public final MainSettingActivity activity;

    public MainSettingsAltPermissionListener(MainSettingActivity mainSettingActivity) {
        this.activity = mainSettingActivity;
    }

    /**
     * Left empty on purpose, because this callback reacts only to location grants.
     */
    @Override
    public void onAudioGranted() {
    }

    @Override
    public void onCoreGranted() {
    }

    @Override
    public void onLocationGranted() {
        MainSettingActivity mainSettingActivity = this.activity;
        int i = MainSettingActivity.defaultValue;
        mainSettingActivity.toggleLocationSetting();
    }
}
