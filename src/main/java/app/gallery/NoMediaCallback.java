/*
 * Takes the result of a full-screen ad and ends an ad fallback chain. If the ad was shown, that
 * fact is recorded in AppSettings. If not, a short toast built from the no_image_or_video string
 * is shown instead.
 */
package app.gallery;

import android.app.Activity;

import app.ads.helper.FullScreenAdHelper;
import lib.commons.utils.ToastUtils;
import settings.AppSettings;

import galdator.hd.camera.R;

public final class NoMediaCallback implements FullScreenAdHelper.FullScreenAdCallback {
    public final Activity activity;

    public NoMediaCallback(Activity activity) {
        this.activity = activity;
    }

    @Override // app.ads.helper.FullScreenAdHelper.FullScreenAdCallback
    public final void onResult(boolean isShown) {
        Activity activity = this.activity;
        if (isShown) {
            AppSettings.getInstance().setAdShown(true);
        } else {
            ToastUtils.show(activity.getString(R.string.no_image_or_video), 0, ToastUtils.DEFAULT_STYLE);
        }
    }
}
