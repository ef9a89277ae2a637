/*
 * Builds a ToggleButtonPopup by hand with a callback backed by a list, and anchors it to a 100x100
 * view inside the activity's content. It adds three buttons made by createButton from the video
 * resolution layout, each with a key, a support flag and a rotation. Clicks go straight to the
 * views, and three things tell what the popup did: the captured list, whether the window is
 * showing, and the anchor's background.
 */
package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galdator.hd.camera.R;

// The video quality popup as the video module fills it: unsupported qualities are hidden, the current
// one is ignored, another one is handed on and the popup closes, clearing the button's highlight.
@RunWith(RobolectricTestRunner.class)
public class ToggleButtonPopupTest {

    @Test
    public void choosingAQualityHandsItOnAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        View anchor = new View(activity);
        screen.addView(anchor, 100, 100);
        activity.setContentView(screen);
        List<String> chosen = new ArrayList<>();
        // chosen::add records each key the popup hands on, in order, so the final check sees both
        // whether it fired and how many times.
        ToggleButtonPopup popup = new ToggleButtonPopup(activity, chosen::add);
        // The anchor is assigned after construction; it is this view whose background must be
        // cleared when the popup closes.
        popup.anchor = anchor;
        View content = LayoutInflater.from(activity).inflate(R.layout.view_resolution_video, null);
        // The false flag is the one case expected to hide its button, which the GONE check on
        // resolution_1 confirms.
        popup.buttons.add(popup.createButton(content, R.id.resolution_1, ToggleButtonPopup.KEY_2160P, false, 90));
        popup.buttons.add(popup.createButton(content, R.id.resolution_2, ToggleButtonPopup.KEY_1080P, true, 90));
        popup.buttons.add(popup.createButton(content, R.id.resolution_3, ToggleButtonPopup.KEY_720P, true, 90));
        // Selecting the 1080p view makes it the current quality, so the click on it that follows
        // must hand nothing on and keep the popup open.
        content.findViewById(R.id.resolution_2).setSelected(true);
        popup.popupWindow.setContentView(content);
        popup.popupWindow.showAsDropDown(anchor, 0, 0);
        // A background is set only after showing, so the null check at the end proves that closing
        // the popup removed it.
        anchor.setBackground(new ColorDrawable(0xFF000000));

        assertEquals(View.GONE, content.findViewById(R.id.resolution_1).getVisibility());
        // The last createButton argument ends up as the view's rotation, here 90 degrees.
        assertEquals(90f, content.findViewById(R.id.resolution_3).getRotation(), 0f);
        content.findViewById(R.id.resolution_2).performClick();
        assertTrue(chosen.isEmpty());
        assertTrue(popup.popupWindow.isShowing());

        content.findViewById(R.id.resolution_3).performClick();

        assertEquals(Collections.singletonList(ToggleButtonPopup.KEY_720P), chosen);
        assertFalse(popup.popupWindow.isShowing());
        assertNull(anchor.getBackground());
    }
}
