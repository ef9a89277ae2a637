package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

import app.camera2.CameraManager;
import app.camera3.SavedImages;
import app.device.ConfigManager;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.main.CameraAppImpl;

// The panorama module on the host's back camera: the shutter starts collecting preview frames, the
// second press stitches them and the picture is saved.
@RunWith(RobolectricTestRunner.class)
@Config(application = CameraAppImpl.class)
public class PanoramaControllerTest {
    PanoramaController controller;
    SavedImages store;

    @Before
    public void openPanorama() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        app.camera2.CameraController.instance = new app.camera2.CameraController();
        store = SavedImages.install();
        CameraManager.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        // CameraActivity.onCreate stops at its signature check on the host: the module is attached
        // to the activity as onCreate does after it.
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).get();
        activity.galleryButton = new ImageButton(activity);
        controller = new PanoramaController();
        controller.attachViews(activity, new FrameLayout(activity), null, false);
        controller.onStart();
        // a blocking call: the camera thread has run the preview calls before it
        CameraManager.getInstance().cameraCommands.getParameters();
        // hidden preference keys are all empty here: the camera count kept under one is not the
        // "review after shooting" switch read under another
        ConfigManager.getInstance().prefs.edit().clear().commit();
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aPanoramaRunEndsInASavedImage() throws Exception {
        ShadowCamera camera = shadowOf(app.camera2.CameraController.instance.camera);
        int w = controller.previewWidth;
        int h = controller.previewHeight;
        byte[] frame = new byte[w * h * 3 / 2];
        for (int i = 0; i < frame.length; i++) {
            frame[i] = (byte) i;
        }

        camera.invokePreviewCallback(frame.clone());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, controller.glRootView.getVisibility());

        controller.shutterButton.performClick();
        assertEquals(1, controller.panoState);
        for (int i = 0; i < 5; i++) {
            camera.invokePreviewCallback(frame.clone());
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(4, controller.mosaicEngine.shotCount);
        controller.shutterButton.performClick();
        for (int i = 0; i < 100 && controller.isProcessing; i++) {
            settle();
        }
        settle();

        assertFalse(controller.isProcessing);
        Uri saved = controller.appComponent.uri;
        assertNotNull(saved);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(store.files.get(saved).getPath(), bounds);
        assertEquals(4 * (w / 2), bounds.outWidth);
        assertEquals(h / 2, bounds.outHeight);
    }
}
