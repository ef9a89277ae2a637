/*
 * Full-screen ad callback: a false result makes the EntranceFullAd singleton show its entrance ad
 * on the stored activity, with false and null as its other arguments; a true result does nothing.
 */
package app.camera3;

import app.ads.helper.FullScreenAdHelper.FullScreenAdCallback;
import app.ads3.EntranceFullAd;
import galdator.hd.camera.main.CameraActivity;

public final class CameraPermissionHandler implements FullScreenAdCallback {
    public final CameraActivity activity;

    @Override // app.ads.helper.FullScreenAdHelper.FullScreenAdCallback
    public final void onResult(boolean z) {
        CameraActivity cameraActivity = this.activity;
        String str = CameraActivity.LOG_TAG;
        // Only the false outcome triggers the entrance ad.
        if (!z) {
            EntranceFullAd.Companion.getInstance().showEntranceAd(cameraActivity, false, null);
        }
    }

    public CameraPermissionHandler(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }
}
