package app.media;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The test host has no GL driver: glGetIntegerv leaves its output untouched, as on a device where
 * the query fails, and MediaLoader takes its own fallback size. EGL is com.google.android.gles_jni.EGLImpl
 * of the test sources. Use with {@code @Config(shadows = NoGlShadows.Gles10.class)}.
 */
public final class NoGlShadows {
    private NoGlShadows() {
    }

    @Implements(className = "android.opengl.GLES10", isInAndroidSdk = false)
    public static class Gles10 {
        @Implementation
        protected static void _nativeClassInit() {
        }

        @Implementation
        protected static void glGetIntegerv(int pname, int[] params, int offset) {
        }
    }
}
