package app.callbacks;

import galdator.hd.camera.settings.activity.MainSettingActivity;
import listeners.StringCallback;

/** A GPS stamp format chosen in the settings list turns stamping on. */
public final class GpsFormatListener implements StringCallback {
    public final MainSettingActivity activity;

    public GpsFormatListener(MainSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String value) {
        activity.enableStamp();
    }
}
