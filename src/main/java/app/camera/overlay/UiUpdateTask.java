/*
 * Timer task that logs a message and then posts a DispatchTask on the activity's UI thread, so the
 * work it triggers runs there instead of on the timer thread. The helper's context must be an
 * Activity, because it is cast without a check.
 */
package app.camera.overlay;

import android.app.Activity;

import java.util.TimerTask;

import app.ads.AdConfig;
import app.device.DispatchTask;
import app.log.Logger;

public class UiUpdateTask extends TimerTask {
    public final AspectRatioHelper camera;

    public UiUpdateTask(AspectRatioHelper aspectRatioHelper) {
        this.camera = aspectRatioHelper;
    }

    @Override
    public void run() {
        Logger.log(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), false);
        ((Activity) this.camera.getContext()).runOnUiThread(new DispatchTask(this, 3));
    }
}
