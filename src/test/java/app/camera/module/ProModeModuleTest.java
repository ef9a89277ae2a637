package app.camera.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdConfig;
import controller.CameraController;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.main.CameraScreen;

// Once the camera is open, the pro module shows its settings row (the engine's after-open step starts the module).
@RunWith(RobolectricTestRunner.class)
public class ProModeModuleTest {

    @Test
    public void settingsRowShowsOnceTheCameraIsOpen() {
        CameraActivity activity = CameraScreen.start();
        CameraController controller = activity.moduleManager;
        // initMode picks the module by its hidden name (empty here): the test makes it as initMode does
        controller.currentMode = AdConfig.decodeString("", "");
        ProModeModule module = new ProModeModule(controller, controller.contentContainer);
        controller.currentModePanel = module;
        controller.engine.surfaceView = module.cameraView;
        // the host has no GL thread: the preview view gets the texture that thread would make for it
        module.cameraView.surfaceTexture = new SurfaceTexture(0);
        controller.engine.openCamera();
        CameraScreen.settle();
        module.cameraView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        CameraScreen.settle();

        assertTrue(module.itemKeys.size() >= 2);
        assertEquals(module.itemKeys.size(), module.settingsContainer.getChildCount());
    }
}
