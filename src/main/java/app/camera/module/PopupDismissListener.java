/*
 * Dismiss listener that chooses its work by an action code. Action 0 shows the host's container
 * again. Any other code treats the host as a BeautyModule and reverts its panel state and whiten
 * label tint.
 */
package app.camera.module;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final int action;
    public final Object value;

    public PopupDismissListener(CameraUiHost value, int action) {
        this.action = action;
        this.value = value;
    }

    @Override
    public final void onDismiss() {
        switch (this.action) {
            case 0:
                ((CameraUiHost) this.value).setContainerHidden(false);
                return;
            default:
                // A host that is not a BeautyModule fails here with ClassCastException.
                BeautyModule m = (BeautyModule) this.value;
                int startTime = BeautyModule.INDEX;
                m.setPanelState(false, false);
                m.updateButtonTint(false, m.whitenLabel, m.whitenDots);
                return;
        }
    }
}
