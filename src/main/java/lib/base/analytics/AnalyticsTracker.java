/*
 * The instance trackEvent turns its arguments into one Firebase event named by the action. The
 * static trackEvent first clears arguments chosen by a bit mask, then calls the instance method.
 * logEvent is the same as the static trackEvent. instance and INSTANCE are one object.
 */
package lib.base.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

// Settings and rating events (category, action, label, value) for analytics. The application sets
// appContext, firebaseAnalytics and the analyticsEnabled switch; with analytics off events are dropped.
public final class AnalyticsTracker {
    public static Context appContext;
    public static FirebaseAnalytics firebaseAnalytics;
    public static boolean analyticsEnabled;

    public static final AnalyticsTracker instance = new AnalyticsTracker();
    public static final AnalyticsTracker INSTANCE = instance;

    private AnalyticsTracker() {
    }

    public final void trackEvent(String category, String action, String label, Bundle params, long value) {
        // The field is read once into a local, so the null check and logEvent use the same object.
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (!analyticsEnabled || analytics == null) {
            return;
        }
        // The caller's bundle is copied, so the keys added below do not change it.
        Bundle bundle = params == null ? new Bundle() : new Bundle(params);
        bundle.putString("category", category);
        if (label != null) {
            bundle.putString("label", label);
        }
        // A value of zero is left out of the event instead of being sent as 0.
        if (value != 0L) {
            bundle.putLong("value", value);
        }
        analytics.logEvent(action, bundle);
    }

    public static void trackEvent(AnalyticsTracker tracker, String category, String action, String label,
            Bundle params, long value, int defaults) {
        // Bits of defaults: 4 drops the label, 8 the params and 16 the value. For example, 20
        // sends neither label nor value, and other bits have no effect.
        if ((defaults & 4) != 0) {
            label = null;
        }
        if ((defaults & 8) != 0) {
            params = null;
        }
        if ((defaults & 16) != 0) {
            value = 0L;
        }
        tracker.trackEvent(category, action, label, params, value);
    }

    public static void logEvent(AnalyticsTracker tracker, String category, String action, String label,
            Bundle params, long value, int defaults) {
        trackEvent(tracker, category, action, label, params, value, defaults);
    }
}
