/*
 * Points EventReporter at the Robolectric application and empties the analytics instance's logged
 * event list. It then sends four events, two through the Kotlin calls and two through the
 * generated $default wrappers. Each event is logged with the category as its name. A given label
 * is stored under the action as key; with no label, the action is stored under TAG.
 */
package app.tracker;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {

    @Test
    public void eventsReachTheAnalyticsWithTheirLabel() {
        Application app = RuntimeEnvironment.getApplication();
        EventReporter.application = app;
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(app).loggedEvents;
        // The list belongs to the shared analytics instance, so clearing it keeps events from
        // earlier tests out of the count of four.
        events.clear();

        EventReporter.INSTANCE.reportEvent("settings", "open", "remove_ads");
        EventReporter.INSTANCE.reportEvent("settings", "back");
        // the static wrappers (Kotlin's defaults) keep a given label and fill in only a left-out one
        EventReporter.reportEvent$default(EventReporter.INSTANCE, "settings", "open", "rate", 0);
        // Mask 4 is bit 2, which marks the third parameter as left out, so the null label is
        // replaced by the default and "back" lands under TAG. Mask 0 on the call above keeps
        // "rate".
        EventReporter.reportEvent$default(EventReporter.INSTANCE, "settings", "back", null, 4);

        assertEquals(4, events.size());
        assertEquals("settings", events.get(0).name);
        assertEquals("remove_ads", events.get(0).params.getString("open"));
        assertEquals("back", events.get(1).params.getString(EventReporter.TAG));
        assertEquals("rate", events.get(2).params.getString("open"));
        assertEquals("back", events.get(3).params.getString(EventReporter.TAG));
    }
}
