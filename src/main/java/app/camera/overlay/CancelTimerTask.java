/*
 * Timer task that cancels and clears the helper's pending countdown task, if there is one. It then
 * posts a k_2 runnable to the activity's UI thread. The helper's context must be an Activity.
 */
package app.camera.overlay;

import android.app.Activity;

import java.util.TimerTask;

import androidx.emoji2.text.k_2;

public class CancelTimerTask extends TimerTask {
    public final AspectRatioHelper camera;

    public CancelTimerTask(AspectRatioHelper aspectRatioHelper) {
        this.camera = aspectRatioHelper;
    }

    @Override
    public void run() {
        TimerTask timerTask = this.camera.countdownTask;
        if (timerTask != null) {
            timerTask.cancel();
            // Nulling the field lets later checks see that no countdown is pending.
            this.camera.countdownTask = null;
        }
        ((Activity) this.camera.getContext()).runOnUiThread(new k_2(this, 4));
    }
}
