package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.camera.module.CameraUiHost;
import camera.CameraDevice;
import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.main.CameraView;
import galdator.hd.camera.main.CameraScreen;

// The switch button of the camera panel reopens the camera facing the other way, and its preview shows.
@RunWith(RobolectricTestRunner.class)
public class DialogClickDispatcherTest {
    @Test
    public void switchButtonOpensTheOtherFacing() {
        CameraActivity activity = CameraScreen.open();
        assertEquals(CameraDevice.Facing.FACING_BACK, activity.moduleManager.engine.cameraDevice.getFacing());

        // the screen is shown (onCreate ended at the signature check, so nothing showed it): views run posted work
        activity.getWindowManager().addView(activity.getWindow().getDecorView(), activity.getWindow().getAttributes());
        activity.findViewById(R.id.ib_switch).performClick();
        CameraView preview = ((CameraUiHost) activity.moduleManager.currentModePanel).cameraView;
        assertNotNull(preview.getForeground());
        CameraScreen.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        assertEquals(CameraDevice.Facing.FACING_FRONT, activity.moduleManager.engine.cameraDevice.getFacing());
        // the switch blacks the preview out; the after-open step shows it again
        assertNull(preview.getForeground());
    }
}
