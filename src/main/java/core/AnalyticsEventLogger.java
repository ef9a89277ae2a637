package core;

import android.os.Bundle;

// Something that takes analytics events: a name and its parameters.
public interface AnalyticsEventLogger {
    void logEvent(String name, Bundle params);
}
