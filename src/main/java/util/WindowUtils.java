package util;

import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** Window look: status bar icons, drawing behind the system bars, hiding them. */
public final class WindowUtils {
    private WindowUtils() {
    }

    /** Dark status bar icons on a light bar when light is true, light icons otherwise. */
    public static void applyStatusBarStyle(Window window, boolean light) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }

    public static void setImmersive(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
    }

    public static void hideSystemUi(Window window) {
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }
}
