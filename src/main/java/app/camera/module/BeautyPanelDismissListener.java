/*
 * On dismissal of the smooth popup, reverts the panel state set when it opened and returns the
 * smooth label and dots to their inactive tint.
 */
package app.camera.module;

import android.widget.PopupWindow;

public final class BeautyPanelDismissListener implements PopupWindow.OnDismissListener {
    public final BeautyModule panel;

    public BeautyPanelDismissListener(BeautyModule panel) {
        this.panel = panel;
    }

    @Override
    public final void onDismiss() {
        BeautyModule m = this.panel;
        m.setPanelState(false, false);
        m.updateButtonTint(false, m.smoothLabel, m.smoothDots);
    }
}
