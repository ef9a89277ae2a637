package app.storage;

import analytics.EventLogger;
import listeners.StringCallback;

/** Reports the value chosen in the settings list for front_video_size. */
public final class FrontVideoSizeCallback implements StringCallback {
    public static final FrontVideoSizeCallback CALLBACK = new FrontVideoSizeCallback();

    @Override
    public void onResult(String value) {
        EventLogger.INSTANCE.log("settings", "front_video_size", value);
    }
}
