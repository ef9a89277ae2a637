/*
 * Timer task that counts a countdown down by one second on each run. While time remains and the
 * beep preference is on (it defaults to on), each run plays a beep through the host's environment.
 * remainingMillis drops on every run, even after reaching zero, and the task never cancels itself.
 */
package app.camera.overlay;

import android.support.v4.media.c_2;

import java.util.TimerTask;

import app.ads.AdConfig;
import app.camera3.AdjustOptions;
import app.log.Logger;
import galdator.hd.camera.R;

public class CountdownBeepTask extends TimerTask {
    public final AspectRatioHelper owner;
    public long remainingMillis;

    public CountdownBeepTask(AspectRatioHelper aspectRatioHelper, long j) {
        this.owner = aspectRatioHelper;
        this.remainingMillis = j;
    }

    @Override
    public void run() {
        String str = "";
        String str2 = "";
        // For a 3000 ms countdown, the runs see 3000, 2000 and 1000. That gives two normal beeps,
        // then the high beep at 1000, since it is not above 1000. Later runs see 0 or less and
        // stay silent.
        if (this.remainingMillis > 0) {
            AdjustOptions options = (AdjustOptions) this.owner.host;
            long j = this.remainingMillis;
            String str3 = AdjustOptions.TAG;
            Logger.debug(str3, c_2.f(str2, str2, str3).append(AdConfig.decodeString("", str)).append(j).toString());
            if (options.config.prefs.getBoolean(AdConfig.decodeString("", str), true)) {
                Logger.debug(str3, AdConfig.decodeString("", str));
                // The last second gets the higher beep
                options.owner.environment.playSound(this.remainingMillis > 1000 ? R.raw.mybeep : R.raw.mybeep_hi);
            }
        }
        this.remainingMillis -= 1000;
    }
}
