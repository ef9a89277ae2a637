/*
 * Checks the feedback sheet opened from settings. Its submit button stays disabled until an option
 * is ticked. Submitting then logs "feedback_collect" and closes the dialog. The analytics event
 * list is cleared first, so the last entry can only come from this submit.
 */
package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import feedback.FeedbackPrefs;

@RunWith(RobolectricTestRunner.class)
public class FeedbackDialogTest {

    @Test
    public void aTickedWishIsReportedOnSubmitAndTheSheetCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(activity).loggedEvents;
        events.clear();
        FeedbackDialog sheet = new FeedbackDialog(activity, FeedbackPrefs.FeedbackSource.SETTINGS);
        // Idling lets whatever the constructor posted run before the disabled state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.submitButton.isEnabled());

        RecyclerView options = sheet.recyclerView;
        // A RecyclerView has no child rows until it is measured and laid out: exactly 1080 wide
        // and up to 1920 high is enough for at least the first row to exist and be clicked.
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 1080, 1920);
        options.getChildAt(0).performClick();
        assertTrue(sheet.submitButton.isEnabled());

        sheet.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the last event, so earlier events logged while the sheet opened do not matter.
        assertEquals("feedback_collect", events.get(events.size() - 1).name);
        assertFalse(sheet.dialog.isShowing());
    }
}
