package runnables;

import android.view.View;

import app.camera.module.CameraUiHost;
import controller.CameraController;

/** A camera screen step posted to the main thread; {@code kind} selects it. */
public final class PostRunnable implements Runnable {
    public final Object target;
    public final Object arg;
    public final int kind;

    public PostRunnable(Object target, int kind) {
        this(target, null, kind);
    }

    public PostRunnable(Object target, Object arg, int kind) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                // the panel is laid out: open its filter list at the button
                ((CameraUiHost) target).showFilterPopup((View) arg);
                return;
            case 5: {
                // the shutter fired: the screen blinks white
                View overlay = ((CameraController) target).flashOverlay;
                if (overlay != null) {
                    overlay.animate().cancel();
                    overlay.setAlpha(1.0f);
                    overlay.setVisibility(View.VISIBLE);
                    overlay.animate().alpha(0.0f).setDuration(150L).withEndAction(() -> overlay.setVisibility(View.GONE)).start();
                }
                return;
            }
            default:
                break;
        }
    }
}
