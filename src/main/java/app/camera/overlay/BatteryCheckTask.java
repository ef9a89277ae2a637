/*
 * Timer task that reads the last sticky battery broadcast through the helper's context and turns
 * it into a charge fraction. When the fraction falls to 3% or below, it posts an ActionRunnable to
 * the activity's UI thread. The helper's context must be an Activity, because it is cast without a
 * check.
 */
package app.camera.overlay;

import android.app.Activity;
import android.content.Intent;

import java.util.TimerTask;

import app.ads.AdConfig;
import app.feedback.ActionRunnable;
import app.log.Logger;

public class BatteryCheckTask extends TimerTask {
    public final AspectRatioHelper camera;

    public BatteryCheckTask(AspectRatioHelper camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        String str = "";
        Logger.debug(AdConfig.decodeString("", str), AdConfig.decodeString("", str));
        // Registering a null receiver returns the last matching sticky broadcast without
        // subscribing to it, so there is nothing to unregister later.
        Intent registerReceiver = this.camera.getContext().registerReceiver(null, this.camera.batteryFilter);
        // Battery level as a fraction of the scale
        double intExtra = ((double) registerReceiver.getIntExtra(AdConfig.decodeString("", str), -1)) / ((double) registerReceiver.getIntExtra(AdConfig.decodeString("", str), -1));
        StringBuilder sb = new StringBuilder();
        sb.append(AdConfig.decodeString("", str));
        sb.append(intExtra);
        Logger.debug(AdConfig.decodeString("", str), sb.toString());
        // 0.03 is 3 percent: a level of 2 on a scale of 100 gives 0.02 and triggers the action. If
        // both extras are missing, the result is -1 / -1 = 1.0, which does not trigger it.
        if (intExtra <= 0.03d) {
            Logger.debug(AdConfig.decodeString("", str), AdConfig.decodeString("", str));
            ((Activity) this.camera.getContext()).runOnUiThread(new ActionRunnable(this, 2));
        }
    }
}
