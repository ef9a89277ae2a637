package galdator.hd.camera.main.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.ads.AdConfig;
import app.camera.module.CameraUiHost;
import app.camera.overlay.CameraOverlayRenderer;
import app.device.ConfigManager;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.main.CameraScreen;

// B13: the preview overlay draws the thirds grid over the preview when it is on, and nothing there when off.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawPreviewViewTest {

    @Test
    public void theGridIsDrawnOnlyWhenOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, AdConfig.decodeString("", ""));
        CameraScreen.addCameras();
        CameraActivity activity = CameraScreen.startAfterChecks();
        CameraScreen.openPreview(activity);
        ConfigManager.getDefault().prefs.edit().clear().commit();
        DrawPreviewView overlay = ((CameraUiHost) activity.moduleManager.currentModePanel).drawPreviewView;
        CameraOverlayRenderer renderer = activity.moduleManager.cameraModule.overlayRenderer;
        // the renderer's loadSettings stops at its hidden accent colour (empty here) before it reads the grid
        // switch: the test sets the values it reads, the grid style's hidden default (empty) among them
        renderer.initialized = true;
        renderer.pictureSizeText = "";
        renderer.orientation = "";
        renderer.orientationText = activity.moduleManager.cameraModule.getOrientationText();

        Bitmap off = draw(overlay);
        // the thirds grid's switch
        renderer.hdrModeEnabled = true;
        Bitmap on = draw(overlay);

        // the grid lines at a third and two thirds of 300 x 480, and the middle cell between them
        int[][] onLines = {{100, 240}, {200, 240}, {150, 160}, {150, 320}};
        for (int[] p : onLines) {
            assertEquals(0, off.getPixel(p[0], p[1]));
            assertNotEquals(0, on.getPixel(p[0], p[1]));
        }
        assertEquals(0, on.getPixel(150, 240));
    }

    static Bitmap draw(DrawPreviewView view) {
        Bitmap bitmap = Bitmap.createBitmap(300, 480, Bitmap.Config.ARGB_8888);
        view.onDraw(new Canvas(bitmap));
        return bitmap;
    }
}
