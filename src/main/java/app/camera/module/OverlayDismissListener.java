/*
 * Shows the host panel's container again when the popup this listener is attached to is dismissed.
 */
package app.camera.module;

import android.widget.PopupWindow;

public final class OverlayDismissListener implements PopupWindow.OnDismissListener {
    public final CameraUiHost panel;

    public OverlayDismissListener(CameraUiHost panel) {
        this.panel = panel;
    }

    @Override
    public final void onDismiss() {
        this.panel.setContainerHidden(false);
    }
}
