/*
 * Callback that logs the helper's remaining shot count and then tells the host capture is no
 * longer active, passing restartPreview. It then completes the picture callback with the stored
 * enabled flag and ignores the Boolean result.
 */
package app.camera.overlay;

import androidx.appcompat.widget.u0_2;

import app.ads.AdConfig;
import app.camera3.AdjustOptions;
import lib.commons.utils.Callbacks.Callback;

public final class StopCallback implements Callback {
    public final AspectRatioHelper.TakePictureCallback callback;
    public final boolean enabled;

    public StopCallback(AspectRatioHelper.TakePictureCallback callback, boolean z) {
        this.callback = callback;
        this.enabled = z;
    }

    @Override
    public final void onResult(Object obj) {
        AspectRatioHelper.TakePictureCallback callback = this.callback;
        boolean enabled = this.enabled;
        Boolean changed = (Boolean) obj;
        String tag = AdConfig.decodeString("", "");
        u0_2.g(new StringBuilder().append(AdConfig.decodeString("", "")), callback.outer.remainingShots, tag);
        ((AdjustOptions) callback.outer.host).updateCaptureState(false, callback.outer.restartPreview);
        // onComplete runs last, after the host state update.
        callback.onComplete(enabled);
    }
}
