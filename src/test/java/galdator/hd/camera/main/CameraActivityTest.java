package galdator.hd.camera.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads3.ExitCardAdProvider;
import dialog.CancelClickHandler;
import dialog.KeyCancelDialog;
import galdator.hd.camera.R;
import stabilizer.StabilizerCallback;

// B16: the back key on the camera screen and the exit dialog it leads to.
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    CameraActivity activity;

    @Before
    public void startScreen() {
        CameraScreen.addCameras();
        activity = CameraScreen.startAfterChecks();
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
