package tracking;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

// Hands an app event to analytics: the event name with one parameter.
public final class DebugSwitch {
    private DebugSwitch() {
    }

    public static void logEvent(Context context, String event, String paramName, String paramValue) {
        Bundle params = new Bundle();
        params.putString(paramName, paramValue);
        FirebaseAnalytics.getInstance(context).logEvent(event, params);
    }
}
