/*
 * Checks the rating feedback screen. Submit with no reason checked shows the reminder and opens no
 * dialog. Submit with a reason opens a thanks dialog naming the app, and its OK button finishes
 * the screen.
 */
package lib.produce.feedback.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import galdator.hd.camera.R;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RateFeedbackActivityTest {

    @Test
    public void aReasonIsRequiredThenSubmitThanksAndCloses() {
        RateFeedbackActivity activity = Robolectric.buildActivity(RateFeedbackActivity.class).setup().get();
        // Whatever dialog setup left as the latest is kept, so the first submit can be shown to
        // open no new one.
        Dialog before = ShadowDialog.getLatestDialog();

        activity.binding.btnSubmit.performClick();
        assertEquals(View.VISIBLE, activity.binding.tvRemind.getVisibility());
        assertSame(before, ShadowDialog.getLatestDialog());

        activity.reasons[1].checked = true;
        activity.binding.btnSubmit.performClick();
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertNotSame(before, thanks);
        assertTrue(thanks.isShowing());
        assertTrue(((TextView) thanks.findViewById(R.id.tv_title)).getText().toString().contains("HD Camera"));

        thanks.findViewById(R.id.btn_ok).performClick();
        // Idling runs any work the OK click queued on the main looper before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
