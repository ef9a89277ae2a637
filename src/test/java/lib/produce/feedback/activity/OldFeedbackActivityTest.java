/*
 * Runs the older feedback screen through its full lifecycle. It checks that the submit button
 * follows the text length, that tapping a reason row checks it, and that submit then starts a
 * single-message send whose body begins with the chosen reason.
 */
package lib.produce.feedback.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class OldFeedbackActivityTest {

    @Test
    public void aReasonAndEnoughTextSendTheMail() {
        OldFeedbackActivity activity = Robolectric.buildActivity(OldFeedbackActivity.class).setup().get();
        // Measuring and laying out the list makes it create its rows; without this, getChildAt(2)
        // would find no view to click.
        activity.binding.rvReason.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        activity.binding.rvReason.layout(0, 0, 1080, 1920);

        // "abc" is too short to enable submit, while the longer sentence enables it.
        activity.binding.etContent.setText("abc");
        assertFalse(activity.binding.btnSubmit.isEnabled());
        activity.binding.etContent.setText("it crashes on start");
        assertTrue(activity.binding.btnSubmit.isEnabled());
        activity.binding.rvReason.getChildAt(2).performClick();
        assertTrue(activity.rateItems[2].checked);
        activity.binding.btnSubmit.performClick();

        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1010, sent.requestCode);
        assertEquals(Intent.ACTION_SEND, sent.intent.getAction());
        assertTrue(sent.intent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Too slow"));
    }
}
