package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.AdConfig;
import camera.CameraDevice;
import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.main.CameraScreen;

// B4: the switch button of the camera panel reopens the camera facing the other way.
@RunWith(RobolectricTestRunner.class)
public class DialogClickDispatcherTest {
    @Test
    public void switchButtonOpensTheOtherFacing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, AdConfig.decodeString("", ""));
        CameraScreen.addCameras();
        CameraActivity activity = CameraScreen.startAfterChecks();
        activity.moduleManager.engine.openCamera();
        CameraScreen.settle();
        assertEquals(CameraDevice.Facing.FACING_BACK, activity.moduleManager.engine.cameraDevice.getFacing());

        activity.findViewById(R.id.ib_switch).performClick();
        CameraScreen.settle();

        assertEquals(CameraDevice.Facing.FACING_FRONT, activity.moduleManager.engine.cameraDevice.getFacing());
    }
}
