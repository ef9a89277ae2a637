/*
 * Checks the timer popup's OK path under Robolectric. The test inflates the timer layout and fills
 * its number picker from the popup's entries, starting on the "10" value. It wires OK through a
 * ClickDispatcher and shows the popup on the activity's decor view. It then picks index 2 and
 * clicks OK, which must write "5" into the shared ConfigManager preferences and dismiss the popup.
 */
package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.device.ClickDispatcher;
import app.device.ClickUtils2;
import app.device.ConfigManager;
import galdator.hd.camera.R;
import galdator.hd.camera.widget.NumberPickerView;

@RunWith(RobolectricTestRunner.class)
public class TimerPopupTest {

    @Test
    public void okStoresThePickedDelayAndClosesThePopup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // built the way the menu's timer item builds it
        TimerPopup timerPopup = new TimerPopup(activity);
        View content = LayoutInflater.from(activity).inflate(R.layout.view_timer, null);
        NumberPickerView picker = content.findViewById(R.id.picker);
        // indexOf finds the position of "10" in the popup's values, so the picker starts on the
        // entry shown as "10s", which the first assertion checks.
        picker.setValues(timerPopup.entries, timerPopup.indexOf(timerPopup.values, "10"), false);
        ClickUtils2.setSafeClickListener((Button) content.findViewById(R.id.ok), new ClickDispatcher(timerPopup, picker, 1));
        timerPopup.popupWindow.setContentView(content);
        // Gravity 80 is Gravity.BOTTOM, so the popup sits at the bottom of the decor view. It has
        // to be showing, or the dismiss check at the end would prove nothing.
        timerPopup.popupWindow.showAtLocation(activity.getWindow().getDecorView(), 80, 0, 0);
        assertEquals("10s", picker.getContentByCurrValue());

        picker.setValue(2);
        content.findViewById(R.id.ok).performClick();

        // The check looks for the value rather than a key, so it holds whatever key the popup
        // stores the delay under; index 2 of the entries corresponds to "5".
        assertTrue(ConfigManager.getInstance().preferences.getAll().containsValue("5"));
        assertFalse(timerPopup.popupWindow.isShowing());
    }
}
