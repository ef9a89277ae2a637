package app.storage;

import analytics.EventLogger;
import listeners.StringCallback;

/** Reports the value chosen in the settings list for preference_timer. */
public final class TimerOptionCallback implements StringCallback {
    public static final TimerOptionCallback CALLBACK = new TimerOptionCallback();

    @Override
    public void onResult(String value) {
        EventLogger.INSTANCE.log("settings", "preference_timer", value);
    }
}
