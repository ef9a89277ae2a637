/*
 * Singleton that forwards calls to EventReporter.INSTANCE: log hands its three strings to
 * reportEvent, and log$default passes them with the int argument to
 * EventReporter.reportEventDefault.
 */
package analytics;

import app.tracker.EventReporter;

// Another name of app.tracker.EventReporter, for the callers that hold its type.
public final class EventLogger {
    public static final EventLogger INSTANCE = new EventLogger();

    private EventLogger() {
    }

    public final void log(String category, String action, String label) {
        EventReporter.INSTANCE.reportEvent(category, action, label);
    }

    public static void log$default(EventLogger logger, String category, String action, String label, int i) {
        EventReporter.reportEventDefault(EventReporter.INSTANCE, category, action, label, i);
    }
}
