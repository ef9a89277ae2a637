/*
 * Checks that picking a date-stamp format in the photo settings both stores the format and turns
 * stamping on.
 */
package galdator.hd.camera.settings.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import galdator.hd.camera.R;
import lib.store.prefs.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class PhotoSettingActivityTest {

    @Test
    public void choosingADateFormatStoresItAndTurnsStampingOn() {
        // Clearing the store first means "preference_stamp_yes" can only come from the pick
        // itself.
        SettingsStore.getInstance().prefs.edit().clear().commit();
        PhotoSettingActivity activity = Robolectric.buildActivity(PhotoSettingActivity.class).setup().get();

        // onItemClick takes the row's title string id and opens a single-choice dialog, which is
        // read back as the latest one shown.
        activity.onItemClick(R.string.setting_datestamp_format);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        choices.performItemClick(choices.getChildAt(2), 2, 2);

        // The stored format must be the third entry of the values array, matching the picked
        // position 2.
        assertEquals(activity.getResources().getStringArray(R.array.preference_stamp_dateformat_values)[2],
                SettingsStore.getInstance().prefs.getString("preference_stamp_dateformat", null));
        assertEquals("preference_stamp_yes", SettingsStore.getInstance().prefs.getString("preference_stamp", null));
    }
}
