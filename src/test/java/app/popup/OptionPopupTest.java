/*
 * Checks OptionPopup's selection on the inflated guide-line layout. Reset, golden1 and grid1 are
 * wired with their label keys, and reset starts selected and tinted. A click on grid1 must then
 * move selectedId to grid1, tint grid1 red, leave golden1 white and pass only labelKeyNine to the
 * callback.
 */
package app.popup;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galdator.hd.camera.R;

@RunWith(RobolectricTestRunner.class)
public class OptionPopupTest {

    @Test
    public void pickingAGuideLineMarksItAndHandsItsKeyOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> chosen = new ArrayList<>();
        // Collects each key the popup hands on in chosen, in order.
        OptionPopup popup = new OptionPopup(activity, chosen::add, null);
        // set up the way the menu's guide-line item sets it up, with "none" (reset) chosen
        View content = LayoutInflater.from(activity).inflate(R.layout.view_guide_line, null);
        // Reset is wired by hand with a listener and tag, while the two other options are wired
        // through bindTaggedItem.
        content.findViewById(R.id.reset).setOnClickListener(popup);
        content.findViewById(R.id.reset).setTag(OptionPopup.labelKeyOne);
        popup.bindTaggedItem(content, R.id.golden1, OptionPopup.labelKeyTwo);
        popup.bindTaggedItem(content, R.id.grid1, OptionPopup.labelKeyNine);
        popup.selectedId = R.id.reset;
        popup.applyTextTint(content, R.id.reset, popup.selectedTint);
        // anchorView is set to the inflated content, which is not shown in any window.
        popup.anchorView = content;

        content.findViewById(R.id.grid1).performClick();

        // Colors are read from resources, so the asserts follow the theme's actual red and white
        // values.
        int red = ContextCompat.getColor(activity, R.color.red_fc2048);
        int white = ContextCompat.getColor(activity, R.color.white_fff);
        assertEquals(R.id.grid1, popup.selectedId);
        assertEquals(red, ((TextView) content.findViewById(R.id.grid1)).getCurrentTextColor());
        assertEquals(white, ((TextView) content.findViewById(R.id.golden1)).getCurrentTextColor());
        // Exactly one key: a single click must call the callback once, with grid1's key.
        assertEquals(List.of(OptionPopup.labelKeyNine), chosen);
    }
}
