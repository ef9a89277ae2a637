/*
 * Checks the debug ad screen's picker for the full-screen ad order. Tapping the splash row opens a
 * list dialog, and two picks must replace the configured order in the activity's static field, in
 * the debug settings and in the row title.
 */
package lib.produce.ad.debug;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import adconfig.DebugSettings;
import lib.produce.R;

@RunWith(RobolectricTestRunner.class)
public class DebugAdActivityTest {

    @Test
    public void aChosenFullScreenOrderReplacesTheConfiguredOne() {
        DebugAdActivity activity = Robolectric.buildActivity(DebugAdActivity.class).setup().get();

        activity.findViewById(R.id.splash_layout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Idling runs the work posted while the dialog shows, before its list is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Items 0 and 2 are picked in that order, and the one resulting value is checked in three
        // places below.
        shadowOf(dialog.getListView()).performItemClick(0);
        shadowOf(dialog.getListView()).performItemClick(2);

        assertEquals("[a-i-h,a-i-m]", DebugAdActivity.fullConfig);
        assertEquals("[a-i-h,a-i-m]", DebugSettings.Companion.getInstance().getInterstitialIds());
        assertEquals("Full Config: [a-i-h,a-i-m]", ((TextView) activity.findViewById(R.id.tv_splash_title)).getText().toString());
    }
}
