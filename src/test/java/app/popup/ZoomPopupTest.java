package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import app.camera.module.CameraUiHost;
import app.camera.overlay.AspectRatioHelper;
import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.main.CameraScreen;

// The zoom popup, made by the engine's after-open step, and its slider and 3x button set the camera's zoom.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ZoomPopupTest.ZoomCamera.class)
public class ZoomPopupTest {

    /** A back camera with a 4x zoom in 10 steps. */
    @Implements(Camera.class)
    public static class ZoomCamera extends ShadowCamera {
        @Implementation
        protected Camera.Parameters getParameters() {
            Camera.Parameters parameters = super.getParameters();
            if (parameters.get("zoom-supported") == null) {
                parameters.unflatten(parameters.flatten()
                        + ";zoom-supported=true;max-zoom=10;zoom=0;zoom-ratios=100,130,160,190,220,250,280,310,340,370,400");
            }
            return parameters;
        }
    }

    @Test
    public void theSliderZoomsTheCamera() {
        CameraActivity activity = CameraScreen.open();
        CameraUiHost panel = (CameraUiHost) activity.moduleManager.currentModePanel;
        Camera camera = activity.moduleManager.engine.cameraDevice.camera;

        panel.zoomText.performClick();
        assertTrue(panel.zoomSliderPopup.popupWindow.isShowing());
        panel.zoomSliderPopup.zoomSeekBar.setProgress(4);
        assertEquals(4, camera.getParameters().getZoom());

        panel.zoomSliderPopup.threeXCheck.performClick();
        assertEquals(7, camera.getParameters().getZoom());

        // a reopen brings the zoom back; a later open (a resume after a pause) does not bring back that old level
        AspectRatioHelper engine = activity.moduleManager.engine;
        engine.reopen(true, null);
        CameraScreen.settle();
        engine.applyZoom(2);
        engine.close(true, null);
        CameraScreen.settle();
        engine.openCamera();
        CameraScreen.settle();
        assertEquals(2, engine.cameraDevice.getZoomLevel());
    }
}
