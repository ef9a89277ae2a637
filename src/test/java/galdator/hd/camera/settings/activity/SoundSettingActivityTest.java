/*
 * Finds rows of the sound settings list by their visible title and taps them, checking that each
 * tap writes its switch state to the settings store. rowTitled scans only the children the
 * RecyclerView has attached, so the test measures and lays out the list before each search. A row
 * that was never bound cannot be found, and the search then fails with an AssertionError naming
 * the title.
 */
package galdator.hd.camera.settings.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galdator.hd.camera.R;
import lib.store.prefs.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class SoundSettingActivityTest {

    /**
     * Returns the first attached row that holds a TextView whose text equals the title exactly;
     * rows scrolled out of the laid-out area are not searched.
     */
    private static View rowTitled(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (containsText(row, title)) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static boolean containsText(View view, String text) {
        // SwitchCompat extends TextView, so it is excluded here; otherwise a switch's own text
        // could be taken for the row title.
        if (view instanceof TextView && !(view instanceof SwitchCompat)) {
            return text.contentEquals(((TextView) view).getText());
        }
        // Groups are searched depth-first, and the search stops at the first match.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void focusSoundRowStoresItsSwitch() {
        SettingsStore.getInstance().prefs.edit().clear().commit();
        SoundSettingActivity activity = Robolectric.buildActivity(SoundSettingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.setting_list);
        // measure(0, 0) passes UNSPECIFIED for both sides, and the fixed 1080 x 1920 layout then
        // gives the RecyclerView an area to attach rows into.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        rowTitled(list, activity.getString(R.string.setting_focus_sound)).performClick();
        // The focus-sound default is false here, so only a tap that writes true passes.
        assertTrue(SettingsStore.getInstance().prefs.getBoolean("preference_focus_sound", false));

        // Layout is repeated after each tap, so the next search sees the rows as the click left
        // them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        rowTitled(list, activity.getString(R.string.setting_timer_beep)).performClick();
        // Timer beep and shutter sound are read with a default of true, so each tap must
        // explicitly write false.
        assertFalse(SettingsStore.getInstance().prefs.getBoolean("preference_timer_beep", true));

        // the host's cameras can turn the shutter sound off, so its row is listed
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        rowTitled(list, activity.getString(R.string.setting_shutter_sound)).performClick();
        assertFalse(SettingsStore.getInstance().prefs.getBoolean("preference_shutter_sound", true));
    }
}
