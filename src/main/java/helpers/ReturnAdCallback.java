package helpers;

import android.app.Activity;

import app.ads.helper.FullScreenAdHelper;
import app.ads3.EntranceFullAd;

/** The welcome ad's result when the camera screen comes back from the gallery: when it did not show, the entrance ad may. */
public final class ReturnAdCallback implements FullScreenAdHelper.FullScreenAdCallback {
    public final Activity activity;

    public ReturnAdCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean shown) {
        if (!shown && !activity.isFinishing()) {
            EntranceFullAd.Companion.getInstance().showEntranceAd(activity, true, null);
        }
    }
}
