package app.storage;

import analytics.EventLogger;
import listeners.StringCallback;

/** Reports the value chosen in the settings list for preference_burst_mode. */
public final class BurstModeCallback implements StringCallback {
    public static final BurstModeCallback CALLBACK = new BurstModeCallback();

    @Override
    public void onResult(String value) {
        EventLogger.INSTANCE.log("settings", "preference_burst_mode", value);
    }
}
