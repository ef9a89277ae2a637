/*
 * Callback that passes the stored settings type and value to the host's onRecorderEvent, in that
 * order, and ignores the Boolean result. The helper's host must be an AdjustOptions, because it is
 * cast without a check.
 */
package app.camera.overlay;

import app.camera3.AdjustOptions;
import lib.commons.utils.Callbacks.Callback;

public final class SettingsCallback implements Callback {
    public final AspectRatioHelper camera;
    public final int parameterValue;
    public final int settingsType;

    public SettingsCallback(AspectRatioHelper aspectRatioHelper, int i, int i2) {
        this.camera = aspectRatioHelper;
        this.settingsType = i;
        this.parameterValue = i2;
    }

    @Override
    public final void onResult(Object obj) {
        Boolean changed = (Boolean) obj;
        ((AdjustOptions) this.camera.host).onRecorderEvent(this.settingsType, this.parameterValue);
    }
}
