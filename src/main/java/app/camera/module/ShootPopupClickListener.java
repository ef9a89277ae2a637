/*
 * Click handler with two actions. Action 0 shows the host's zoom slider popup just above the shoot
 * button, building its content view on first use, and hides the host's container once the popup is
 * showing. Any other action asks the controller to update the scene.
 */
package app.camera.module;

import android.view.View;

import galdator.hd.camera.R;

import app.ads.AdConfig;
import app.device.DensityUtils;
import app.popup.ZoomPopup;

public final class ShootPopupClickListener implements View.OnClickListener {
    public final CameraUiHost owner;
    public final int action;

    public ShootPopupClickListener(CameraUiHost owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CameraUiHost panel = this.owner;
                View anchor = panel.rootView.findViewById(R.id.shoot);
                if (anchor == null) {
                    return;
                }
                ZoomPopup popup = panel.zoomSliderPopup;
                if (popup == null) {
                    return;
                }
                // createView runs only when no content view exists yet; if it returns null, the
                // popup is not shown.
                if (popup.contentView != null || (popup.contentView = popup.createView()) != null) {
                    popup.popupWindow.setContentView(popup.contentView);
                    popup.contentView.measure(0, 0);
                    // The popup's top is set so that its bottom edge ends 32dp above the shoot
                    // button's y.
                    int yOffset = (int) anchor.getY() - popup.contentView.getMeasuredHeight() - DensityUtils.dp(32.0f);
                    popup.popupWindow.showAtLocation(anchor, 0, 0, yOffset);
                }
                // Checked after showAtLocation, so the container is hidden only if the popup
                // actually appeared.
                if (panel.zoomSliderPopup.popupWindow.isShowing()) {
                    panel.setContainerHidden(true);
                }
                return;
            default:
                this.owner.controller.updateScene(AdConfig.decodeString("", ""));
                return;
        }
    }
}
