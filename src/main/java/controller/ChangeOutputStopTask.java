/*
 * Wraps a window attribute change in a Runnable so it can be posted to the main thread. There the
 * controller activity's window takes the given layout parameters.
 */
package controller;

import android.view.WindowManager;

// Applies the window attributes (screen brightness) on the main thread.
public final class ChangeOutputStopTask implements Runnable {
    public final CameraController controller;
    public final WindowManager.LayoutParams attributes;

    public ChangeOutputStopTask(CameraController controller, WindowManager.LayoutParams attributes) {
        this.controller = controller;
        this.attributes = attributes;
    }

    @Override
    public void run() {
        controller.activity.getWindow().setAttributes(attributes);
    }
}
