/*
 * Callback run after the camera release step. It resets the helper's captureCount and busy flag,
 * logs the time elapsed since startTime, then passes the Boolean result to an optional listener.
 * startTime must come from System.currentTimeMillis(), since the log subtracts it from the current
 * time.
 */
package app.camera.overlay;

import androidx.appcompat.widget.u0_2;

import app.ads.AdConfig;
import app.log.Logger;
import lib.commons.utils.Callbacks.Callback;

public final class ReleaseCallback implements Callback {
    public final AspectRatioHelper camera;
    public final Callback listener;
    public final long startTime;

    public ReleaseCallback(AspectRatioHelper aspectRatioHelper, long j, Callback listener2) {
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
        String str = "";
        u0_2.e(str, str, new StringBuilder(), j, AspectRatioHelper.TAG);
        // The state is reset before the listener is notified, so the listener sees a helper that
        // is no longer busy.
        aspectRatioHelper.captureCount = 0;
        aspectRatioHelper.isBusy = false;
        StringBuilder sb = new StringBuilder();
        sb.append(AdConfig.decodeString("", str));
        sb.append(System.currentTimeMillis() - j);
        Logger.debug(AspectRatioHelper.TAG, sb.toString());
        u0_2.e(str, str, new StringBuilder(), j, AspectRatioHelper.TAG);
        if (listener2 != null) {
            listener2.onResult(stopped);
        }
    }
}
