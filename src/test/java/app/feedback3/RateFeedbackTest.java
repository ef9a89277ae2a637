/*
 * Drives the rating flow from the ask dialog through the star dialog to what each rating starts.
 * Before each test, AppContext and EventReporter are pointed at the test application and the
 * feedback and promoter prefs are cleared, so the rated flag and the per-day record start empty.
 * Five stars must close the star dialog, mark the app rated and start a market-scheme activity.
 * One star must leave it unrated and open FeedbackActivity with a "rate" extra of 1. A second
 * tryShow on the same day must return false.
 */
package app.feedback3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.device.ConfigManager;
import app.tracker.EventReporter;
import feedback.FeedbackPrefs;
import galdator.hd.camera.R;
import lib.commons.utils.AppContext;
import lib.produce.feedback.activity.FeedbackActivity;

@RunWith(RobolectricTestRunner.class)
public class RateFeedbackTest {
    private AppCompatActivity activity;

    @Before
    public void startProcess() {
        AppContext.init(RuntimeEnvironment.getApplication());
        EventReporter.application = RuntimeEnvironment.getApplication();
        // commit rather than apply, so the prefs are empty on disk before the activity is built
        // and RateFeedback reads them.
        FeedbackPrefs.getInstance().prefs.edit().clear().commit();
        ConfigManager.get("promoter").prefs.edit().clear().commit();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Taps the chosen star first and only then the rate button, the order a user would follow.
     */
    private static void rate(Dialog stars, int starId) {
        stars.findViewById(starId).performClick();
        stars.findViewById(R.id.btn_rate).performClick();
    }

    @Test
    public void askThenFiveStarsRecordsRated() {
        assertTrue(RateFeedback.instance.showRateDialog(activity, true));
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_good).performClick();
        Dialog stars = ShadowDialog.getLatestDialog();
        // The "good" button must open a second, separate dialog for the stars rather than reuse
        // the ask dialog.
        assertNotSame(ask, stars);
        assertTrue(stars.isShowing());

        rate(stars, R.id.rate_dialog_star_5);
        // idleFor runs main-looper tasks posted with delays of up to 250 ms, so the delayed
        // dismissal and the activity start happen before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));

        assertFalse(stars.isShowing());
        assertTrue(FeedbackPrefs.getInstance().isRated());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market", store.getData().getScheme());
    }

    @Test
    public void oneStarOpensFeedbackWithThatRating() {
        RateFeedback.instance.show(activity, true, false, false);

        rate(ShadowDialog.getLatestDialog(), R.id.rate_dialog_star_1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));

        assertFalse(FeedbackPrefs.getInstance().isRated());
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        // -1 as the default shows the extra was actually set, and set to the one-star rating.
        assertEquals(1, feedback.getIntExtra("rate", -1));
    }

    @Test
    public void thePromptStaysAwayOnTheSameDay() {
        // On freshly cleared prefs the first call shows the prompt; dismissing it then leaves only
        // the day's record behind for the second call to see.
        assertTrue(RateFeedback.instance.tryShow(activity, true, false, true, true));
        ShadowDialog.getLatestDialog().dismiss();

        assertFalse(RateFeedback.instance.tryShow(activity, true, false, true, true));
    }
}
