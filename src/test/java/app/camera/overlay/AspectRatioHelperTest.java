package app.camera.overlay;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// Shadows the camera screen's tests share (the engine's own tests run on the camera screen: shutter in
// AdjustOptionsTest, camera switch in DialogClickDispatcherTest).
public class AspectRatioHelperTest {

    // The app's toast builds its view through a system service looked up by a hidden (here empty) name.
    @Implements(className = "app.device.ToastShowTask", isInAndroidSdk = false)
    public static class NoToastView {
        @Implementation
        protected void run() {
        }
    }
}
