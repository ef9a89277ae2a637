/*
 * Shows ResolutionPopup against an anchor tagged with tagResolution1 inside the activity's
 * content. It checks that the matching option is selected and that clicking it again reports
 * nothing. Clicking the second option must then report tagResolution2 exactly once and close the
 * popup.
 */
package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galdator.hd.camera.R;

@RunWith(RobolectricTestRunner.class)
public class ResolutionPopupTest {

    @Test
    public void choosingAnotherAspectHandsItsTagOnAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        View anchor = new View(activity);
        // The anchor's tag is the current choice the popup marks when shown.
        anchor.setTag(ResolutionPopup.tagResolution1);
        screen.addView(anchor, 100, 100);
        // setContentView puts the anchor in the activity's window before show is called with it.
        activity.setContentView(screen);
        List<String> chosen = new ArrayList<>();
        // chosen collects every tag the popup hands on, so an empty list later means no callback
        // fired.
        ResolutionPopup popup = new ResolutionPopup(activity, 0, chosen::add);

        popup.show(anchor, 0);
        View content = popup.popupWindow.getContentView();
        assertTrue(popup.isShowing());
        // the anchor's current choice is marked and clicking it again changes nothing
        assertTrue(content.findViewById(R.id.resolution_1).isSelected());
        content.findViewById(R.id.resolution_1).performClick();
        // Re-picking the current aspect must not call back.
        assertTrue(chosen.isEmpty());

        content.findViewById(R.id.resolution_2).performClick();

        assertEquals(1, chosen.size());
        assertEquals(ResolutionPopup.tagResolution2, chosen.get(0));
        // Choosing a different aspect also closes the popup.
        assertFalse(popup.isShowing());
    }
}
