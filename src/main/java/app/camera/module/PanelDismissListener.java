/*
 * On popup dismissal, calls setContainerHidden(false) on the host panel so its container becomes
 * visible again.
 */
package app.camera.module;

import android.widget.PopupWindow;

public final class PanelDismissListener implements PopupWindow.OnDismissListener {
    public final CameraUiHost panel;

    public PanelDismissListener(CameraUiHost panel) {
        this.panel = panel;
    }

    @Override
    public final void onDismiss() {
        this.panel.setContainerHidden(false);
    }
}
