/*
 * Runnable that applies the given layout parameters to the host controller's activity window;
 * window attribute changes belong on the UI thread.
 */
package app.camera;

import android.view.WindowManager;

public final class WindowAttrsUpdater implements Runnable {
    public final CameraController host;
    public final WindowManager.LayoutParams params;

    public WindowAttrsUpdater(CameraController host, WindowManager.LayoutParams params) {
        this.host = host;
        this.params = params;
    }

    @Override
    public final void run() {
        host.activity.getWindow().setAttributes(params);
    }
}
