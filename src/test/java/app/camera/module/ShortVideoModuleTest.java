package app.camera.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.AdConfig;
import app.camera.overlay.AspectRatioHelper;
import app.camera3.AdjustOptionsTest;
import app.device.ConfigManager;
import controller.CameraController;
import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.main.CameraScreen;

// The short-video module records from its shutter and, its ring redrawn, stops by itself at 15 s with the ring full.
@RunWith(RobolectricTestRunner.class)
public class ShortVideoModuleTest {

    @Test
    public void recordingStopsByItselfAtTheLimitWithTheRingFull() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, AdConfig.decodeString("", ""));
        Robolectric.setupContentProvider(AdjustOptionsTest.Media.class, MediaStore.AUTHORITY);
        CameraScreen.addCameras();
        CameraActivity activity = CameraScreen.startAfterChecks();
        CameraController controller = activity.moduleManager;
        AspectRatioHelper engine = controller.engine;
        // initMode picks the module by its hidden name (empty here): the test makes it as initMode does
        ShortVideoModule module = new ShortVideoModule(controller, controller.contentContainer);
        controller.currentModePanel = module;
        engine.isVideoMode = true;
        engine.surfaceView = module.cameraView;
        engine.previewContainer = module.drawPreviewView;
        // the host has no GL thread: the preview view gets the texture that thread would make for it
        module.cameraView.surfaceTexture = new SurfaceTexture(0);
        engine.openCamera();
        CameraScreen.settle();
        module.cameraView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        CameraScreen.settle();
        // the after-open step starts the overlay's redraw, which draws the ring
        assertTrue(module.drawPreviewView.handler.hasCallbacks(module.drawPreviewView.redrawRunnable));
        ConfigManager.getDefault().prefs.edit().clear().commit();

        module.rootView.findViewById(R.id.shoot).performClick();
        CameraScreen.settle();
        assertTrue(engine.isRecording());

        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // the renderer's loadSettings stops parsing its hidden accent colour (empty here): the test sets
        // the one value of it that the status overlay reads
        controller.cameraModule.overlayRenderer.orientationText = controller.cameraModule.getOrientationText();
        engine.lastResumeTime = System.currentTimeMillis() - 15020L;
        controller.cameraModule.overlayRenderer.drawStatusOverlay(canvas, System.currentTimeMillis());
        assertEquals(module.recordingProgress.getMaxProgress(), (int) module.recordingProgress.getProgress());
        assertTrue(engine.isRecording());

        engine.lastResumeTime = System.currentTimeMillis() - 15200L;
        controller.cameraModule.overlayRenderer.drawStatusOverlay(canvas, System.currentTimeMillis());
        CameraScreen.settle();
        assertFalse(engine.isRecording());
        assertTrue(engine.lastVideoUri.toString().startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString()));
    }
}
