/*
 * Starts the app as CameraApplication and checks that onCreate registers the shared context and
 * leaves analytics switched on, so that a tracked event reaches the analytics instance.
 */
package galdator.hd.camera.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import lib.base.analytics.AnalyticsTracker;
import lib.commons.utils.AppContext;

@RunWith(RobolectricTestRunner.class)
@Config(application = CameraApplication.class)
public class CameraApplicationTest {

    @Test
    public void onCreateSwitchesAnalyticsOnWhenThePromoterIsNotMuted() {
        CameraApplication app = (CameraApplication) RuntimeEnvironment.getApplication();
        assertSame(app, AppContext.getApp());
        assertTrue(AnalyticsTracker.analyticsEnabled);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
        // Clears the events logged while the app started, so the count below sees only the one
        // tracked here.
        analytics.loggedEvents.clear();

        AnalyticsTracker.trackEvent(AnalyticsTracker.INSTANCE, "settings", "rate", null, null, 0L, 28);

        assertEquals(1, analytics.loggedEvents.size());
        // The logged name is the third argument, not the category before it.
        assertEquals("rate", analytics.loggedEvents.get(0).name);
    }
}
