/*
 * Drives UsageStats.scheduleNext with lists of launch times, then reads back what it logs to
 * analytics and what it stores in its own preferences file. It also checks incrementWeekly against
 * getWeeklyCounts. setUp runs before each test, so every test starts with an empty event list and
 * empty UsageStats preferences.
 */
package app.tracker;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.device.ConfigManager;

@RunWith(RobolectricTestRunner.class)
public class UsageStatsTest {
    /**
     * One day in milliseconds; the launch times below are offsets from the current time.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        EventReporter.application = app;
        FirebaseAnalytics.getInstance(app).loggedEvents.clear();
        ConfigManager.getInstance(UsageStats.PREFS_NAME).prefs.edit().clear().commit();
    }

    @Test
    public void rollsFromTheDayToTheWeekCounterAndThenWaitsTwoWeeks() {
        long now = System.currentTimeMillis();
        // Two launches eight days back one second apart, one three days back and one now. With
        // interval 1, this single call is expected to log the daily report "1_2" and then the
        // weekly report "7_3".
        List<Long> launches = new ArrayList<>(Arrays.asList(now - 8 * DAY, now - 8 * DAY + 1000, now - 3 * DAY, now));

        UsageStats.INSTANCE.scheduleNext(launches, 1);

        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(app).loggedEvents;
        assertEquals(2, events.size());
        assertEquals(UsageStats.KEY_INDICATOR, events.get(0).name);
        assertEquals("1_2", events.get(0).params.getString(""));
        assertEquals("7_3", events.get(1).params.getString(""));
        // The fallback 1 given to getInt would show through if nothing were stored, so reading 14
        // proves scheduleNext wrote the next interval.
        assertEquals(14, ConfigManager.getInstance(UsageStats.PREFS_NAME).getInt(UsageStats.KEY_INTERVAL, 1));
    }

    @Test
    public void aLaunchWithinTheDayReportsNothing() {
        long now = System.currentTimeMillis();
        // A single launch at the current time is expected to give scheduleNext nothing to log at
        // interval 1.
        UsageStats.INSTANCE.scheduleNext(new ArrayList<>(Arrays.asList(now)), 1);

        assertEquals(0, FirebaseAnalytics.getInstance(app).loggedEvents.size());
    }

    @Test
    public void countsEachEventInItsSlot() {
        // The same key and flag twice must land in the one slot getCounterIndex returns for them,
        // which then holds 2.
        UsageStats.INSTANCE.incrementWeekly("", true);
        UsageStats.INSTANCE.incrementWeekly("", true);

        assertEquals(2, UsageStats.INSTANCE.getWeeklyCounts()[UsageStats.INSTANCE.getCounterIndex("", true)]);
    }
}
