/*
 * Full-screen ad callback for the media slider: a false result makes the entrance ad singleton
 * show its ad on the activity, passing along whether the activity came from a notification; a true
 * result does nothing.
 */
package app.gallery2;

import lib.gallery.ui.MediaSliderActivity;

import app.ads.helper.FullScreenAdHelper;
import app.ads3.EntranceFullAd;

public final class RefreshOnResultListener implements FullScreenAdHelper.FullScreenAdCallback {
    public final MediaSliderActivity activity;

    @Override
    public void onResult(final boolean result) {
        if (!result) {
            EntranceFullAd.Companion.getInstance().showEntranceAd(activity, this.activity.fromNotification, null);
        }
    }

    public RefreshOnResultListener(MediaSliderActivity activity) {
        this.activity = activity;
    }
}
