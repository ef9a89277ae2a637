/*
 * Callback that, when its result arrives, passes the stored type and value to the host's
 * onRecorderEvent and ignores the Boolean result itself. The helper's host must be an
 * AdjustOptions, because it is cast without a check.
 */
package app.camera.overlay;

import app.camera3.AdjustOptions;
import lib.commons.utils.Callbacks.Callback;

public final class ParameterCallback implements Callback {
    public final AspectRatioHelper camera;
    public final int parameterType;
    public final int parameterValue;

    public ParameterCallback(AspectRatioHelper aspectRatioHelper, int i, int i2) {
        this.camera = aspectRatioHelper;
        this.parameterType = i;
        this.parameterValue = i2;
    }

    @Override
    public final void onResult(Object obj) {
        Boolean changed = (Boolean) obj;
        ((AdjustOptions) this.camera.host).onRecorderEvent(this.parameterType, this.parameterValue);
    }
}
