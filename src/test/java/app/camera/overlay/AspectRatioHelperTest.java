package app.camera.overlay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.util.Date;

import app.camera3.CameraEngine;
import camera.CameraDevice;
import capture.SwitchCameraTask;
import lib.commons.utils.AppContext;
import lib.commons.utils.ThreadUtils;

import static org.robolectric.Shadows.shadowOf;

// The engine on the host's camera: the shutter hands the device's JPEG to saving; switching opens the other facing.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AspectRatioHelperTest.JpegCamera.class, AspectRatioHelperTest.NoToastView.class},
        instrumentedPackages = "app.device")
public class AspectRatioHelperTest {
    static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, 7, 8, 9, (byte) 0xFF, (byte) 0xD9};

    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            jpeg.onPictureTaken(JPEG, null);
        }
    }

    // The app's toast builds its view through a system service looked up by a hidden (here empty) name.
    @Implements(className = "app.device.ToastShowTask", isInAndroidSdk = false)
    public static class NoToastView {
        @Implementation
        protected void run() {
        }
    }

    // The engine's host for tests without the camera screen (also the loud-noise shutter's test).
    public static class Host implements CameraEngine {
        final Activity activity;
        public volatile byte[] saved;
        boolean savedReported;
        public boolean shutterSound = true;
        public String pictureSize = "";

        public Host(Activity activity) {
            this.activity = activity;
        }

        public Context getContext() { return activity; }
        public SurfaceTexture getPreviewTexture() { return null; }
        public boolean hasCameraPermission() { return true; }
        public void requestCameraPermission() { }
        public int getStartCameraId(AspectRatioHelper engine) { return engine.cameraIds.getDefaultId(false); }
        public void onCameraOpened(int cameraId) { }
        public void onCameraError() { }
        public String getPictureSizeValue(int cameraId) { return pictureSize; }
        public long getTimerMillis() { return 0L; }
        public int getRepeatCount() { return 1; }
        public boolean isShutterSoundEnabled() { return shutterSound; }
        public void setBusy(boolean busy) { }
        public void updateCaptureState(boolean capturing, boolean restartPreview) { }
        public boolean savePhoto(byte[] jpeg, Date date) { saved = jpeg; return true; }
        public void onPhotoSaved(boolean success) { savedReported = success; }
        public void onCountdown(long remainingMillis) { }
    }

    Host host;
    AspectRatioHelper engine;

    @Before
    public void openBackCamera() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        AppContext.init(RuntimeEnvironment.getApplication());
        host = new Host(Robolectric.buildActivity(Activity.class).setup().get());
        engine = new AspectRatioHelper(host, null);
        ThreadUtils.execute(engine.cameraIds.new LoadTask(null));
        settle();
        engine.openCamera();
        settle();
    }

    // Background tasks finish, then their results run on the main looper.
    static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void shutterSavesTheDevicesJpeg() throws Exception {
        assertTrue(engine.ready);
        engine.prepareCapture();
        engine.takePicture(false, true, true);
        settle();
        assertArrayEquals(JPEG, host.saved);
        assertTrue(host.savedReported);
        assertEquals(AspectRatioHelper.STATE_IDLE, engine.state);
    }

    // B10: the aspect popup stores a ratio where a size is kept: the camera takes the largest size of that ratio.
    @Test
    public void storedAspectTakesTheLargestSizeOfThatRatio() throws Exception {
        engine.cameraDevice.getParameters().set("picture-size-values", "1600x1200,1200x1200,1600x900,640x480");
        // the pick reopens the camera
        host.pictureSize = "1:1";
        engine.reopen(true, null);
        settle();
        assertEquals(new CameraDevice.Size(1200, 1200), engine.cameraDevice.getPictureSize());

        host.pictureSize = "16:9";
        engine.reopen(true, null);
        settle();
        assertEquals(new CameraDevice.Size(1600, 900), engine.cameraDevice.getPictureSize());
    }

    @Test
    public void switchingOpensTheOtherFacing() throws Exception {
        assertEquals(CameraDevice.Facing.FACING_BACK, engine.cameraDevice.getFacing());
        engine.closeAndRun(true, new SwitchCameraTask(engine, 1));
        settle();
        assertEquals(CameraDevice.Facing.FACING_FRONT, engine.cameraDevice.getFacing());
        assertTrue(shadowOf(engine.cameraDevice.camera).isPreviewing());
    }
}
