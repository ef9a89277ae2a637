package app.callbacks;

import app.ads.AdConfig;
import app.camera.module.CameraUiHost;
import app.popup.Callback;

/** Stores the collage layout chosen in the collage popup, starts the collage of it and redraws the preview overlay with it. */
public final class IconSelectionCallback implements Callback<String> {
    public final CameraUiHost host;

    public IconSelectionCallback(CameraUiHost host) {
        this.host = host;
    }

    @Override
    public void accept(String value) {
        host.prefs.preferences.edit().putString(AdConfig.decodeString("", ""), value).apply();
        host.cameraSettings.frameProcessor.collageMaker.startLayout(value);
        if (host.menuPopup != null && host.menuPopup.menuAdapter != null) {
            host.menuPopup.menuAdapter.notifyDataSetChanged();
        }
        host.cameraSettings.overlayRenderer.loadSettings();
        if (host.drawPreviewView != null) {
            host.drawPreviewView.invalidate();
        }
    }
}
