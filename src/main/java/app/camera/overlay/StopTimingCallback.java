/*
 * Callback that logs the milliseconds elapsed since startTime and then asks the helper to close
 * the camera, handing it the original listener. The stopped result is not passed to that listener
 * directly. startTime must come from System.currentTimeMillis().
 */
package app.camera.overlay;

import app.ads.AdConfig;
import app.log.Logger;
import lib.commons.utils.Callbacks.Callback;

public final class StopTimingCallback implements Callback {
    public final AspectRatioHelper camera;
    public final Callback listener;
    public final long startTime;

    public StopTimingCallback(AspectRatioHelper aspectRatioHelper, long j, Callback listener2) {
        this.camera = aspectRatioHelper;
        this.startTime = j;
        this.listener = listener2;
    }

    @Override
    public final void onResult(Object obj) {
        AspectRatioHelper aspectRatioHelper = this.camera;
        long j = this.startTime;
        Callback listener2 = this.listener;
        Boolean stopped = (Boolean) obj;
        StringBuilder sb = new StringBuilder();
        sb.append(AdConfig.decodeString("", ""));
        sb.append(System.currentTimeMillis() - j);
        Logger.debug(AspectRatioHelper.TAG, sb.toString());
        aspectRatioHelper.closeCamera(listener2);
    }
}
