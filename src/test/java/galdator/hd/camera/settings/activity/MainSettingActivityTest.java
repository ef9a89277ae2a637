/*
 * Exercises the main settings rows one at a time by calling the row handler directly with a row
 * index. It then checks the stored preference, the dialog that opened or the activity that was
 * started. Before each test, onCreate runs only until it throws. The setup confirms a
 * SecurityException is in the cause chain, then builds the dispatcher, adapter and storage manager
 * by hand so the handler has what it needs. Dialogs are read back after idling the main looper.
 * Results from the folder picker, the permission prompt and the remove-ads screen are fed in by
 * calling the activity's callbacks directly.
 */
package galdator.hd.camera.settings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Toast;

import java.util.Locale;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.callbacks.SettingsDispatcher;
import app.camera3.LogMessages;
import app.camera3.TypedPrefs;
import app.device.ConfigManager;
import app.device.DeviceInfo;
import app.guide.SaveRouteGuideDialog;
import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.main.CameraAppImpl;
import lib.produce.ad.activity.RemoveAdsActivity;
import ltd.sd.common.core.activity.PolicyActivity;
import settinglist.SettingAdapter;
import storage.Keys;

/** The main settings list's rows, each through the row handler the list calls. */
@RunWith(RobolectricTestRunner.class)
public class MainSettingActivityTest {
    /**
     * Taken from the controller before onCreate runs, so the same instance stays usable after
     * onCreate throws.
     */
    private MainSettingActivity activity;
    /**
     * The row handler each test calls with a row index; it is built in setup, not by the activity.
     */
    private SettingsDispatcher rows;

    /**
     * The screen's two integrity checks compare the signing certificate with hidden values and stop
     * onCreate here; the rows are tried from behind them, set up as onCreate goes on to do.
     */
    @Before
    public void openBehindTheChecks() {
        // Clearing the preferences gives each test the defaults that the toggle and read-back
        // assertions rely on.
        ConfigManager.get().prefs.edit().clear().commit();
        ActivityController<MainSettingActivity> controller = Robolectric.buildActivity(MainSettingActivity.class);
        activity = controller.get();
        // create() is expected to throw. Reaching fail means onCreate finished on its own, and the
        // hand-built setup below would no longer match the screen's state.
        try {
            controller.create();
            fail("the integrity checks passed");
        } catch (RuntimeException e) {
            // The lifecycle call may wrap the SecurityException, so the cause chain is walked
            // until one is found or the chain ends in null.
            Throwable cause = e;
            while (cause != null && !(cause instanceof SecurityException)) {
                cause = cause.getCause();
            }
            assertNotNull("stopped by the integrity checks", cause);
        }
        rows = new SettingsDispatcher(activity, 9);
        // The adapter shares the activity's own settingItems list and has the dispatcher wired in
        // as its row handler.
        activity.adapter = new SettingAdapter(activity.settingItems, rows);
        // The storage manager is taken from the application, which must be a CameraAppImpl for the
        // cast to succeed.
        activity.setStorageManager(((CameraAppImpl) activity.getApplication()).getStorage());
    }

    private AlertDialog latestDialog() {
        // The main looper is idled first so that any show the row posted has run. The cast fails
        // if the latest dialog is not an androidx AlertDialog.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void toggleRowsFlipTheirPreferenceAndTheList() {
        // Row 3 is handled twice: the first call turns pause-preview on and the second turns it
        // off, which shows that the row toggles rather than sets.
        rows.handleSettingItem(3);
        assertTrue(ConfigManager.get().prefs.getBoolean("preference_pause_preview", false));
        // Between the two calls, row 18 must store "preference_stamp_yes" under the stamp key.
        rows.handleSettingItem(18);
        assertEquals("preference_stamp_yes", ConfigManager.get().prefs.getString("preference_stamp", null));
        rows.handleSettingItem(3);
        assertFalse(ConfigManager.get().prefs.getBoolean("preference_pause_preview", true));
        assertFalse(activity.settingItems.isEmpty());
    }

    @Test
    public void choiceRowStoresTheChosenValue() {
        // Picking position 2 must store the third entry of the burst-mode values array, so the
        // stored value follows the array rather than a fixed string.
        rows.handleSettingItem(12);
        ListView choices = latestDialog().getListView();
        choices.performItemClick(choices.getChildAt(2), 2, 2);
        assertEquals(activity.getResources().getStringArray(R.array.preference_burst_mode_values)[2],
                ConfigManager.get().prefs.getString("preference_burst_mode", null));
    }

    @Test
    public void photoSizeRowStoresThePickedSize() {
        // Back camera id 0 and a size string stored under the key from LogMessages.toIntMessage(0)
        // give the size dialog a known first entry. Picking position 0 must store that same "4000
        // 3000" under the photo key for camera 0.
        activity.backCameraId = 0;
        ConfigManager.get().putString(LogMessages.toIntMessage(0), "4000 3000");
        rows.handleSettingItem(5);
        ListView choices = latestDialog().getListView();
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        assertEquals("4000 3000", ConfigManager.get().getString(Keys.getPhotoKey("Photo", 0)));
    }

    @Test
    public void languageRowOffersTheAppsLanguageAndAppliesThePick() throws Exception {
        // the language index and the SAF folder are kept under hidden keys, one empty name here: each kind keeps its own
        TypedPrefs.install(ConfigManager.getDefault());
        // The dialog must list exactly two languages. Choosing position 1 must store language
        // index 0 and make English the application's first locale.
        rows.handleSettingItem(25);
        ListView choices = latestDialog().getListView();
        assertEquals(2, choices.getCount());
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        assertEquals(0, DeviceInfo.getLanguageIndex());
        assertEquals(Locale.ENGLISH, activity.getApplicationContext().getResources().getConfiguration().getLocales().get(0));
    }

    @Test
    public void saveLocationRowGuidesToTheFolderPickerAndStoresThePickedFolder() {
        // Row 1 first shows the save-route guide as a fragment tagged SaveRouteGuideDialog; the
        // looper is idled because fragment commits run asynchronously.
        rows.handleSettingItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("SaveRouteGuideDialog") instanceof SaveRouteGuideDialog);

        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADCIM");
        // The picker's answer is fed back with the activity's own safRequestCode and read/write
        // grant flags. A primary-storage tree then turns SAF on and stores the tree URI exactly as
        // given.
        activity.onActivityResult(activity.safRequestCode, Activity.RESULT_OK, new Intent().setData(tree)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        assertTrue(ConfigManager.get().prefs.getBoolean("preference_using_saf", false));
        assertEquals(tree.toString(), ConfigManager.get().prefs.getString("preference_save_location_saf", null));
    }

    @Test
    public void aFolderThatCannotHoldPicturesAsksToReselect() {
        // A tree outside primary storage, returned without grant flags, must leave SAF off.
        // Instead, a dialog appears whose positive button reads the reselect string.
        Uri card = Uri.parse("content://com.android.externalstorage.documents/tree/1A2B-3C4D%3ADCIM");
        activity.onActivityResult(activity.safRequestCode, Activity.RESULT_OK, new Intent().setData(card));
        AlertDialog dialog = latestDialog();
        assertEquals(activity.getString(R.string.reselect), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertFalse(ConfigManager.get().prefs.getBoolean("preference_using_saf", false));
    }

    @Test
    public void micRowAsksForThePermissionAndARefusalLeavesItOff() {
        // the microphone permission's name is hidden (empty here), which the host's request refuses;
        // the row has set its callback by then, and the answer comes back as the system would give it
        assertThrows(IllegalArgumentException.class, () -> rows.handleSettingItem(15));
        // Request code 1 with a refusal leaves audio control at its "none" default. A later grant
        // with the same code stores "noise", so the row's callback is still in place after the
        // first answer.
        activity.onRequestPermissionsResult(1, new String[]{""}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("none", ConfigManager.get().prefs.getString("preference_audio_control", "none"));

        activity.onRequestPermissionsResult(1, new String[]{""}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("noise", ConfigManager.get().prefs.getString("preference_audio_control", "none"));
    }

    @Test
    public void resetAsksThenClearsTheSettingsAndReopensTheCamera() {
        // Pause-preview is set beforehand so that the reset shows as the key being removed, not
        // merely set to false.
        ConfigManager.get().prefs.edit().putBoolean("preference_pause_preview", true).commit();
        rows.handleSettingItem(2);
        // Confirming the positive button runs the reset. The looper is idled again so that work
        // posted by the confirmation runs before the key and the started CameraActivity are
        // checked.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ConfigManager.get().prefs.contains("preference_pause_preview"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void screenRowsStartTheirScreens() {
        // Row 27 must open the policy screen with an https url extra. Row 30 must open the
        // remove-ads screen for a result under subscribeRequestCode, so that screen's answer
        // returns to onActivityResult.
        rows.handleSettingItem(27);
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
        assertTrue(policy.getStringExtra("url").startsWith("https://"));

        rows.handleSettingItem(30);
        ShadowActivity.IntentForResult removeAds = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RemoveAdsActivity.class.getName(), removeAds.intent.getComponent().getClassName());
        assertEquals(activity.subscribeRequestCode, removeAds.requestCode);
    }

    @Test
    public void theRemoveAdsSuccessToastStaysUpWhenTheScreenPauses() {
        // A successful remove-ads result shows a toast, and the later onPause must not cancel it,
        // as the shadow's cancelled flag records.
        activity.onActivityResult(activity.subscribeRequestCode, Activity.RESULT_OK, null);
        Toast shown = ShadowToast.getLatestToast();
        assertNotNull(shown);
        activity.onPause();
        assertFalse(shadowOf(shown).isCancelled());
    }
}
