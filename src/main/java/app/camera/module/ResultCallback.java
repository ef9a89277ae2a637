/*
 * Handles the result of a full-screen ad request made for a panel. A true result logs and sets the
 * AppSettings flag; a false result opens the panel at the saved anchor straight away.
 */
package app.camera.module;

import android.view.View;

import java.util.Objects;

import app.ads.helper.FullScreenAdHelper;
import app.ads.AdConfig;
import log.Logger;
import settings.AppSettings;

public final class ResultCallback implements FullScreenAdHelper.FullScreenAdCallback {
    public final CameraUiHost panel;
    public final View anchor;

    public ResultCallback(CameraUiHost panel, View anchor) {
        this.panel = panel;
        this.anchor = anchor;
    }

    @Override
    public final void onResult(boolean show) {
        CameraUiHost panel = this.panel;
        View anchor = this.anchor;
        // Fails at once with NullPointerException if the callback was built with a null panel.
        Objects.requireNonNull(panel);
        if (show) {
            Logger.log(CameraUiHost.TAG, AdConfig.decodeString("", ""));
            AppSettings.getInstance().setFlag(true);
        } else {
            panel.openPanel(anchor);
        }
    }
}
