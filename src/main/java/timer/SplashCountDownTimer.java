package timer;

import android.os.CountDownTimer;
import android.widget.ProgressBar;

import app.ads3.NewUserFullAd;
import galdator.hd.camera.splash.SplashActivity;

// The start button's countdown on the welcome layer: fills the progress bar while it waits for the
// welcome ad, and goes on with the launch once the ad is ready or the time is up.
public final class SplashCountDownTimer extends CountDownTimer {
    public final SplashActivity activity;
    public final long total;

    public SplashCountDownTimer(SplashActivity activity, long millisInFuture, long countDownInterval, long total) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.total = total;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        ProgressBar progressBar = activity.progressBar;
        if (progressBar != null && total > 0) {
            progressBar.setProgress((int) ((total - millisUntilFinished) * 100 / total));
        }
        if (NewUserFullAd.Companion.getInstance().hasAd2()) {
            activity.continueLaunch();
        }
    }

    @Override
    public void onFinish() {
        activity.continueLaunch();
    }
}
