package app.size;

import analytics.EventLogger;
import listeners.StringCallback;

/** Reports the value chosen in the settings list for back_photo_size. */
public final class BackPhotoSizeCallback implements StringCallback {
    public static final BackPhotoSizeCallback CALLBACK = new BackPhotoSizeCallback();

    @Override
    public void onResult(String value) {
        EventLogger.INSTANCE.log("settings", "back_photo_size", value);
    }
}
