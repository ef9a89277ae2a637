package app.camera.overlay;

import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.camera3.AdjustOptions;
import app.camera3.LogMessages;
import camera.CameraDevice;
import storage.Keys;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.main.CameraScreen;

// The engine's tests run on the camera screen (shutter in AdjustOptionsTest, camera switch in
// DialogClickDispatcherTest); here the picture size it sets up, and shadows the camera screen's tests share.
@RunWith(RobolectricTestRunner.class)
public class AspectRatioHelperTest {

    // The app's toast builds its view through a system service looked up by a hidden (here empty) name.
    @Implements(className = "app.device.ToastShowTask", isInAndroidSdk = false)
    public static class NoToastView {
        @Implementation
        protected void run() {
        }
    }

    // The aspect popup stores a ratio where a size is kept: the camera takes the largest size of that ratio.
    // (The settings screen's photo size reaches the camera.)
    @Test
    public void storedAspectTakesTheLargestSizeOfThatRatio() {
        CameraActivity activity = CameraScreen.open();
        AspectRatioHelper engine = activity.moduleManager.engine;
        engine.cameraDevice.getParameters().set("picture-size-values", "1600x1200,1200x1200,1600x900,640x480");
        // the aspect popup's pick (StartCaptureCallback) stores the ratio and reopens the camera; its next line
        // removes a key that is this one here (hidden names, empty), so the test stores and reopens as it does
        AdjustOptions options = activity.moduleManager.cameraModule;
        options.config.putString(LogMessages.withIntTag(options.cameraKey(true), options.captureMode), "1:1");
        engine.reopen(true, null);
        CameraScreen.settle();
        assertEquals(new CameraDevice.Size(1200, 1200), engine.cameraDevice.getPictureSize());

        options.config.putString(LogMessages.withIntTag(options.cameraKey(true), options.captureMode), "16:9");
        engine.reopen(true, null);
        CameraScreen.settle();
        assertEquals(new CameraDevice.Size(1600, 900), engine.cameraDevice.getPictureSize());

        // "Full": the largest size wider than 16:9
        engine.cameraDevice.getParameters().set("picture-size-values", "1600x1200,1600x900,1800x800,640x480");
        options.config.putString(LogMessages.withIntTag(options.cameraKey(true), options.captureMode), "Full");
        engine.reopen(true, null);
        CameraScreen.settle();
        assertEquals(new CameraDevice.Size(1800, 800), engine.cameraDevice.getPictureSize());

        // With nothing picked in the mode, the size the settings screen stored for the camera
        options.config.putString(LogMessages.withIntTag(options.cameraKey(true), options.captureMode), "");
        options.config.putString(Keys.getPhotoKey("Photo", engine.cameraDevice.cameraId), "640 480");
        engine.reopen(true, null);
        CameraScreen.settle();
        assertEquals(new CameraDevice.Size(640, 480), engine.cameraDevice.getPictureSize());
    }
}
