package app.callbacks;

import app.ads.AdConfig;
import app.camera.module.CameraUiHost;
import app.popup.Callback;

/** Stores the guide line chosen in the guide-line popup and redraws the preview overlay with it. */
public final class ItemSelectionCallback implements Callback<String> {
    public final CameraUiHost host;

    public ItemSelectionCallback(CameraUiHost host) {
        this.host = host;
    }

    @Override
    public void accept(String value) {
        host.prefs.preferences.edit().putString(AdConfig.decodeString("", ""), value).apply();
        if (host.menuPopup != null && host.menuPopup.menuAdapter != null) {
            host.menuPopup.menuAdapter.notifyDataSetChanged();
        }
        host.cameraSettings.overlayRenderer.loadSettings();
        if (host.drawPreviewView != null) {
            host.drawPreviewView.invalidate();
        }
    }
}
