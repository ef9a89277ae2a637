/*
 * Undoes what showFilterPopup set once the food filter popup closes. The panel state is reverted
 * with setPanelState(false, true), and the anchor's rounded background is cleared when an anchor
 * was given.
 */
package app.camera.module;

import android.view.View;
import android.widget.PopupWindow;

public final class FoodPopupDismissListener implements PopupWindow.OnDismissListener {
    public final FoodModule panel;
    public final View anchor;

    public FoodPopupDismissListener(FoodModule panel, View anchor) {
        this.panel = panel;
        this.anchor = anchor;
    }

    @Override
    public final void onDismiss() {
        CameraUiHost panel = this.panel;
        View anchor = this.anchor;
        panel.setPanelState(false, true);
        if (anchor != null) {
            anchor.setBackground(null);
        }
    }
}
