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
        if (panel.pendingAnchor != null && panel.cameraModule != null) {
            Activity activity = panel.cameraModule.activity;
            if (activity != null) {
                if (!activity.isFinishing()) {
                    if (panel.cameraModule.activity.isDestroyed()) {
                        return;
                    }
                    panel.showFilterPopup(panel.pendingAnchor);
                }
            }
        }
    }
}
