/*
 * Restores a host panel after a popup closes. On dismissal the panel's container is shown again
 * and the anchor view's background is cleared.
 */
package app.camera.module;

import android.view.View;
import android.widget.PopupWindow;

public final class BackgroundResetDismissListener implements PopupWindow.OnDismissListener {
    public final CameraUiHost panel;
    public final View anchor;

    public BackgroundResetDismissListener(CameraUiHost panel, View anchor) {
        this.panel = panel;
        this.anchor = anchor;
    }

    @Override
    public final void onDismiss() {
        CameraUiHost panel = this.panel;
        View anchor = this.anchor;
        panel.setContainerHidden(false);
        anchor.setBackground(null);
    }
}
