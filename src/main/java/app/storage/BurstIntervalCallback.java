package app.storage;

import analytics.EventLogger;
import listeners.StringCallback;

/** Reports the value chosen in the settings list for preference_burst_interval. */
public final class BurstIntervalCallback implements StringCallback {
    public static final BurstIntervalCallback CALLBACK = new BurstIntervalCallback();

    @Override
    public void onResult(String value) {
        EventLogger.INSTANCE.log("settings", "preference_burst_interval", value);
    }
}
