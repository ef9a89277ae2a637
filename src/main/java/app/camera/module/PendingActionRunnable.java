/*
 * Deferred opening of a panel. When run, it opens the host panel at its stored pending anchor, but
 * only if that anchor and the controller exist and the activity is neither finishing nor
 * destroyed.
 */
package app.camera.module;

import android.app.Activity;

public final class PendingActionRunnable implements Runnable {
    public final CameraUiHost panel;

    public PendingActionRunnable(CameraUiHost panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        CameraUiHost panel = this.panel;
        if (panel.pendingAnchor != null && panel.controller != null) {
            Activity activity = panel.controller.activity;
            if (activity != null) {
                if (!activity.isFinishing()) {
                    if (panel.controller.activity.isDestroyed()) {
                        return;
                    }
                    panel.openPanel(panel.pendingAnchor);
                }
            }
        }
    }
}
