/*
 * Callback that tells the host capture is no longer active, passing along the helper's
 * restartPreview flag. It then logs and completes the picture callback with the stored enabled
 * flag. The Boolean result is ignored, and the host must be an AdjustOptions.
 */
package app.camera.overlay;

import app.ads.AdConfig;
import app.camera3.AdjustOptions;
import app.log.Logger;
import lib.commons.utils.Callbacks.Callback;

public final class StartCallback implements Callback {
    public final AspectRatioHelper.TakePictureCallback callback;
    public final boolean enabled;

    public StartCallback(AspectRatioHelper.TakePictureCallback callback, boolean z) {
        this.callback = callback;
        this.enabled = z;
    }

    @Override
    public final void onResult(Object obj) {
        AspectRatioHelper.TakePictureCallback callback = this.callback;
        boolean enabled = this.enabled;
        Boolean changed = (Boolean) obj;
        ((AdjustOptions) callback.outer.host).updateCaptureState(false, callback.outer.restartPreview);
        Logger.debug(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
        callback.onComplete(enabled);
    }
}
