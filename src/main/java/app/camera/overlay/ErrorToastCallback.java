/*
 * Callback that logs a recorder error's what and extra codes, then shows a toast on the host
 * activity. Code 100 gets a server-died message and any other code a generic video error. The
 * Boolean result does not change which message appears.
 */
package app.camera.overlay;

import app.ads.AdConfig;
import app.camera3.AdjustOptions;
import app.log.Logger;
import app.callbacks.LogHelper;
import lib.commons.utils.Callbacks.Callback;
import lib.commons.utils.ToastUtils;
import galdator.hd.camera.R;

public final class ErrorToastCallback implements Callback {
    public final AspectRatioHelper camera;
    public final int extra;
    public final int what;

    public ErrorToastCallback(AspectRatioHelper aspectRatioHelper, int i, int i2) {
        this.camera = aspectRatioHelper;
        this.what = i;
        this.extra = i2;
    }

    @Override
    public final void onResult(Object obj) {
        int i;
        AspectRatioHelper aspectRatioHelper = this.camera;
        int i2 = this.what;
        int i3 = this.extra;
        Boolean stopped = (Boolean) obj;
        AdjustOptions options = (AdjustOptions) aspectRatioHelper.host;
        String str = AdjustOptions.TAG;
        String str2 = "";
        LogHelper.logValues(str2, str2, new StringBuilder(), i2, str2, str2, i3, str);
        // 100 is MediaRecorder's server-died error code. Every other value, including
        // vendor-specific codes, gets the generic message.
        if (i2 == 100) {
            Logger.debug(str, AdConfig.decodeString("", str2));
            i = R.string.video_error_server_died;
        } else {
            i = R.string.video_error_unknown;
        }
        ToastUtils.show(options.owner.activity, i);
    }
}
