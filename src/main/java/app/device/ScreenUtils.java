package app.device;

import android.graphics.Rect;
import android.view.Window;

/** Visible height of a window, which shrinks while the soft keyboard is shown. */
public class ScreenUtils {
    public interface Listener {
        void onSoftInputChanged(int height);
    }

    public static int getVisibleHeight(Window window) {
        Rect frame = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.height();
    }
}
