/*
 * Forwards events to DebugSwitch.logEvent through one shared instance. Every entry point ends in
 * the three-argument reportEvent, which needs the static application field to be set first; while
 * it is null, events are silently dropped. An empty label changes the call shape: TAG is passed
 * where the action normally goes, and the action moves to the label position. The static helpers
 * take an int mask whose bit value 4 swaps in an empty label.
 */
package app.tracker;

import android.app.Application;

import app.ads.AdConfig;
import kotlin.jvm.internal.Intrinsics;
import tracking.DebugSwitch;

public final class EventReporter {

    static {
        AdConfig.decodeString("", "");
    }

    public static final String TAG = AdConfig.decodeString("", "");

    public static final EventReporter INSTANCE = new EventReporter();

    /**
     * Same object as INSTANCE, under a second name.
     */
    public static final EventReporter instance = INSTANCE;

    /**
     * Must be assigned before any event is reported; nothing in this class sets it.
     */
    public static Application application;

    public EventReporter() {
    }

    public final void reportEvent(final String category, final String action, final String label) {
        // Each check throws if its argument is null, before anything is sent.
        Intrinsics.checkNotNullParameter(category, AdConfig.decodeString("", ""));

        Intrinsics.checkNotNullParameter(action, AdConfig.decodeString("", ""));

        Intrinsics.checkNotNullParameter(label, AdConfig.decodeString("", ""));
        // Example: reportEvent(c, a, "") calls logEvent(app, c, TAG, a), while reportEvent(c, a,
        // l) calls logEvent(app, c, a, l).
        if (label.length() == 0) {
            Application app = application;
            if (app != null) {
                DebugSwitch.logEvent(app, category, TAG, action);
            }
        } else {
            Application app = application;
            if (app != null) {
                DebugSwitch.logEvent(app, category, action, label);
            }
        }
    }

    public final void reportEvent(final String category, final String action) {
        // The empty label sends this call down the TAG branch.
        reportEvent(category, action, "");
    }

    public final void logEvent(final String category, final String action, final String label) {
        reportEvent(category, action, label);
    }

    public final void trackEvent(final String category, final String action, final String label) {
        reportEvent(category, action, label);
    }

    public static void reportEventDefault(EventReporter eventReporter, String category,
            String action, String label, int i) {
        // Only bit value 4 is checked, and other bits are ignored. For example, i = 4 replaces the
        // label with an empty one and i = 0 keeps it. A null label with bit 4 clear fails the null
        // check in reportEvent.
        if ((i & 4) != 0) {
            label = "";
        }
        eventReporter.reportEvent(category, action, label);
    }

    public static void reportEvent(EventReporter eventReporter, String category, String action, String label, int i) {
        reportEventDefault(eventReporter, category, action, label, i);
    }

    public static void reportEvent$default(EventReporter eventReporter, String category, String action, String label, int i) {
        reportEventDefault(eventReporter, category, action, label, i);
    }

    public static void reportEventFull$default(EventReporter eventReporter, String category, String action, String label, int i) {
        reportEventDefault(eventReporter, category, action, label, i);
    }

    public static void reportEventWithDefaults(EventReporter eventReporter, String category, String action, String label, int i) {
        reportEventDefault(eventReporter, category, action, label, i);
    }

    public static void reportWithDefaults(EventReporter eventReporter, String category, String action, String label, int i) {
        reportEventDefault(eventReporter, category, action, label, i);
    }

    public static void report(EventReporter eventReporter, String category, String action, String label, int i) {
        reportEventDefault(eventReporter, category, action, label, i);
    }

    public static void logEvent(EventReporter eventReporter, String category, String action, String label, int i) {
        reportEventDefault(eventReporter, category, action, label, i);
    }

    public static void logScreenEvent(EventReporter eventReporter, String category, String action, String label, int i) {
        reportEventDefault(eventReporter, category, action, label, i);
    }

    public static void trackStartAction(EventReporter eventReporter, String category, String action, String label, int i) {
        reportEventDefault(eventReporter, category, action, label, i);
    }

    /**
     * Returns one of two configured keys, chosen by the release flag.
     */
    public final String getKey(final boolean release) {
        if (release) {
            return AdConfig.decodeString("", "");
        } else {
            return AdConfig.decodeString("", "");
        }
    }
}
