/*
 * Watches global layout passes and reports the window's visible height whenever it differs from
 * the last one seen, which is how soft keyboard shows and hides are detected.
 */
package app.device;

import android.view.ViewTreeObserver;
import android.view.Window;

/** Reports each change of the window's visible height (soft keyboard shown or hidden). */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Window window;
    /**
     * heights[0] holds the last reported height; the caller owns the array and sets its starting
     * value.
     */
    public final int[] heights;
    public final ScreenUtils.Listener listener;

    public KeyboardLayoutListener(Window window, int[] heights, ScreenUtils.Listener listener) {
        this.window = window;
        this.heights = heights;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        int height = ScreenUtils.getVisibleHeight(window);
        if (heights[0] != height) {
            // The listener is called before the new height is stored.
            listener.onSoftInputChanged(height);
            heights[0] = height;
        }
    }
}
