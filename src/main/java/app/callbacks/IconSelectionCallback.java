package app.callbacks;

import app.ads.AdConfig;
import app.camera.module.CameraUiHost;
import app.popup.Callback;
import app.popup.IconTintPopup;

/** Stores the collage layout chosen in the collage popup, starts the collage of it and redraws the preview overlay with it. */
public final class IconSelectionCallback implements Callback<String> {
    public final CameraUiHost host;

    public IconSelectionCallback(CameraUiHost host) {
        this.host = host;
    }

    @Override
    public void accept(String value) {
        host.prefs.preferences.edit().putString(AdConfig.decodeString("", ""), value).apply();
        // the collage maker takes the layout's pieces from the next shots (the first tag is no collage)
        if (value.equals(IconTintPopup.ICON_TAG_1)) {
            host.cameraSettings.frameProcessor.collageMaker.reset();
        } else {
            host.cameraSettings.frameProcessor.collageMaker.setMode(value);
        }
        if (host.menuPopup != null && host.menuPopup.menuAdapter != null) {
            host.menuPopup.menuAdapter.notifyDataSetChanged();
        }
        host.cameraSettings.overlayRenderer.loadSettings();
        if (host.drawPreviewView != null) {
            host.drawPreviewView.invalidate();
        }
    }
}
