package galdator.hd.camera.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.internal.consent_sdk.zzc;

import org.junit.After;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdConfig;
import app.ads3.ExitCardAdProvider;
import app.camera.module.CameraUiHost;
import app.camera3.Allocation;
import app.promo.PromoFormCallback;
import app.promo.PromoterHelper;
import consent.ConsentManager;
import consent.ConsentUpdateFailureListener;
import consent.ConsentUpdateSuccessListener;
import consent2.ConsentInfo;
import dialog.CancelClickHandler;
import dialog.KeyCancelDialog;
import galdator.hd.camera.R;
import session.AppSession;
import stabilizer.StabilizerCallback;

// The back key on the camera screen and the exit dialog it leads to.
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    CameraActivity activity;

    @Before
    public void startScreen() {
        CameraScreen.addCameras();
        activity = CameraScreen.startAfterChecks();
    }

    @After
    public void noOffer() {
        h8.b_2.setOfferedUpdate(null);
    }

    // onResume as the system calls it; the controller gets the sensor service its constructor asks for by a hidden name
    private void resume() throws Exception {
        Allocation.set(activity.moduleManager, "sensorManager", activity.getSystemService(Context.SENSOR_SERVICE));
        activity.onResume();
        CameraScreen.settle();
    }

    // A consent form loaded at the splash is shown when the camera screen resumes
    @Test
    public void resumeShowsTheLoadedConsentForm() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, AdConfig.decodeString("", ""));
        // granted, the hidden permission names (one empty name here) include the microphone's; the presenter's
        // start then reads the loud-noise level under a hidden key as a number and fails: it stays detached
        activity.activeModuleView = null;
        zzc.zza(activity).reset();
        zzc.zza(activity).setStatusAfterUpdate(ConsentInfo.REQUIRED, true, null);
        ConsentManager manager = ConsentManager.getInstance();
        PromoFormCallback callback = new PromoFormCallback(activity);
        manager.consentInformation = zzc.zza(activity).zzb();
        manager.consentInformation.requestConsentInfoUpdate(activity, new m8.d_2(new m8.d_2.a_2()),
                new ConsentUpdateSuccessListener(manager, activity, callback), new ConsentUpdateFailureListener(manager, activity, callback));
        CameraScreen.settle();
        assertFalse(PromoterHelper.isConsentGiven(activity));

        resume();
        assertTrue(PromoterHelper.isConsentGiven(activity));
    }

    // Resuming checks for an update; the settings button's dot shows for an update or unopened settings, else hides
    @Test
    public void resumeChecksForAnUpdateAndTheSettingsDotFollowsIt() throws Exception {
        View dot = ((CameraUiHost) activity.moduleManager.currentModePanel).hintRedDots;
        AppSession.setEnabled(false);
        h8.b_2.setOfferedUpdate(new h8.a_2(42, 2, 0, 0L, 2048L, 0, true, true));
        resume();
        assertTrue(AppSession.isLoggedIn());
        assertEquals(View.VISIBLE, dot.getVisibility());

        h8.b_2.setOfferedUpdate(null);
        AppSession.setEnabled(true);
        resume();
        assertFalse(AppSession.isLoggedIn());
        assertEquals(View.VISIBLE, dot.getVisibility());

        AppSession.setEnabled(false);
        resume();
        assertEquals(View.GONE, dot.getVisibility());
    }

    // Without the permissions no ad is shown: the rate prompts and ad flows are told to skip it; once given, not
    @Test
    public void adsAreSkippedUntilThePermissionsAreGiven() {
        assertTrue(activity.shouldSkipAd());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, AdConfig.decodeString("", ""));
        assertFalse(activity.shouldSkipAd());
    }

    @Test
    public void firstBackPressAsksForARatingInsteadOfLeaving() {
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown != null && shown.isShowing());
        assertNull(activity.exitDialog);
        assertFalse(activity.isFinishing());
    }

    // Past the rate prompt, onKeyDown reads the exit-prompt count under the key where it has just stored the
    // exit time (both hidden, one empty name here), so the test builds the exit dialog as onKeyDown does.
    @Test
    public void exitButtonAndBackKeyOfTheExitDialogCloseTheScreen() {
        KeyCancelDialog dialog = new KeyCancelDialog(activity, ExitCardAdProvider.Companion.getInstance(), new StabilizerCallback(activity));
        dialog.setContentView(R.layout.layout_bottom_dialog_exit_card_ad);
        dialog.show();
        dialog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());

        new CancelClickHandler(dialog).invoke(dialog.findViewById(R.id.tv_bt_exit));
        assertTrue(activity.isFinishing());
    }
}
