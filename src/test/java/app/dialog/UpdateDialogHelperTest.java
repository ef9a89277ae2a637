/*
 * Checks the update prompt on two paths. In the promoter path, update info is stored as JSON under
 * "updateinfoCode" and PromoterHelper.init runs; the test then expects a resolvable started
 * service and a showing dialog. Its positive button must open the Play Store package on the
 * promoted market URL, record version 7 and set the later count to 0. The direct path shows the
 * dialog with version 9, and its negative button must raise the later count without recording any
 * version. After each step that posts work, the main looper is idled so the asserts see its
 * effects.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.promo.PromoterHelper;
import prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogHelperTest {

    /**
     * Shows the dialog for the promoted package's market URL, with empty title and info, the given
     * version and a false last flag. It idles the main looper so the dialog is created, then
     * returns the newest dialog Robolectric recorded.
     */
    private static AlertDialog shown(Activity activity, int version) {
        new UpdateDialogHelper().showUpdateDialog(activity, "market://details?id=app.promoted", "", "", version, false);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void promoUpdatePromptOpensTheStorePageAndRecordsTheVersion() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PrefsStore.getPrefs(activity).edit().putString("updateinfoCode",
                "{\"package\":\"app.promoted\",\"type\":1,\"update_ver\":7,"
                        + "\"url_market\":\"market://details?id=app.promoted\",\"title\":\"\",\"info\":\"\"}").apply();
        // Resetting the static flag lets init run again even when an earlier test in the same
        // process already set it.
        PromoterHelper.initialized = false;
        PromoterHelper.init(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedService also takes the intent off Robolectric's queue; resolveService
        // returning non-null means it names a service the package declares.
        assertNotNull(activity.getPackageManager().resolveService(shadowOf(activity.getApplication()).getNextStartedService(), 0));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("com.android.vending", started.getPackage());
        assertEquals("market://details?id=app.promoted", started.getDataString());
        // Defaults of 0 and -1 make the asserts tell a written value from a missing key: version 7
        // must have been stored and the later count explicitly set to 0.
        assertEquals(7, PrefsStore.getPreferences(activity).getInt("update_version", 0));
        assertEquals(0, PrefsStore.getPreferences(activity).getInt("update_later_count", -1));
    }

    @Test
    public void laterRecordsTheChoiceButNotTheVersion() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialog dialog = shown(activity, 9);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        // One tap on "later" takes the count from unset (read as -1 here) to 1, while the version
        // stays at its default 0.
        assertEquals(1, PrefsStore.getPreferences(activity).getInt("update_later_count", -1));
        assertEquals(0, PrefsStore.getPreferences(activity).getInt("update_version", 0));
    }
}
