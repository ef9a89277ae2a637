/*
 * Gives screen width and height in pixels from the system display metrics, which reflect the
 * current orientation; getWidth and getHeight only forward to them.
 */
package app.device;

import android.content.res.Resources;

/** Screen size in pixels, from the system display metrics. */
public class ScreenMetrics {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getWidth() {
        return getScreenWidth();
    }

    public static int getHeight() {
        return getScreenHeight();
    }
}
