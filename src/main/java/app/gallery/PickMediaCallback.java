/*
 * Takes the result of the welcome ad. If the ad was shown, that fact is recorded in AppSettings.
 * If not, the entrance ad is requested next, and its own result goes to NoMediaCallback, which
 * ends with a toast.
 */
package app.gallery;

import android.app.Activity;

import app.ads.helper.FullScreenAdHelper;
import app.ads3.EntranceFullAd;
import settings.AppSettings;

public final class PickMediaCallback implements FullScreenAdHelper.FullScreenAdCallback {
    public final Activity activity;

    @Override // app.ads.helper.FullScreenAdHelper.FullScreenAdCallback
    public final void onResult(boolean isShown) {
        Activity activity = this.activity;
        if (isShown) {
            AppSettings.getInstance().setAdShown(true);
        } else {
            EntranceFullAd.Companion.getInstance().showEntranceAd(activity, true, new NoMediaCallback(activity));
        }
    }

    public PickMediaCallback(Activity activity) {
        this.activity = activity;
    }
}
