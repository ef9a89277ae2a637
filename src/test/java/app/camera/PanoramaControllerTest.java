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
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContextImpl;

import app.camera2.CameraManager;
import app.camera3.AdjustOptionsTest;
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
        // The camera turns 24 pixels between preview frames across a textured scene.
        int shift = 24;
        byte[] scene = new byte[(w + 5 * shift) * h];
        new Random(7).nextBytes(scene);

        camera.invokePreviewCallback(frame(scene, 0, w, h));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, controller.glRootView.getVisibility());

        controller.shutterButton.performClick();
        assertEquals(1, controller.panoState);
        for (int i = 0; i < 5; i++) {
            camera.invokePreviewCallback(frame(scene, i * shift, w, h));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(4, controller.mosaicEngine.shotCount);
        // each frame is placed by its content: the fourth one 3 turns on
        assertEquals(3 * shift, controller.mosaicEngine.accumX, 0f);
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
        assertEquals((w + 3 * shift) / 2, bounds.outWidth);
        assertEquals(h / 2, bounds.outHeight);
    }

    // A media store on a full disk: each new entry opens, but no byte can be written to it.
    public static class FullDisk extends AdjustOptionsTest.Media {
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File("/dev/full"), ParcelFileDescriptor.MODE_READ_WRITE);
        }
    }

    // A picture whose bytes can't be written (the disk is full) is not saved.
    @Test
    public void aPictureThatCannotBeWrittenIsNotSaved() {
        Robolectric.setupContentProvider(FullDisk.class, MediaStore.AUTHORITY);
        // the failure toast's inflater is asked for by a hidden service name (empty here)
        ShadowContextImpl context = Shadow.extract(RuntimeEnvironment.getApplication().getBaseContext());
        context.setSystemService("", LayoutInflater.from(RuntimeEnvironment.getApplication()));
        PanoramaController.SaveRequest result = new PhotoSaveTask(controller, 0L, 0, 4, 4, new byte[]{1, 2, 3}).doInBackground();
        assertFalse(result.success);
    }

    // An NV21 preview frame showing the scene from column x on, in grey.
    private static byte[] frame(byte[] scene, int x, int w, int h) {
        byte[] frame = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            System.arraycopy(scene, y * (scene.length / h) + x, frame, y * w, w);
        }
        java.util.Arrays.fill(frame, w * h, frame.length, (byte) 128);
        return frame;
    }
}
