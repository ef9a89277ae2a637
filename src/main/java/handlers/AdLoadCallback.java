package handlers;

import app.camera.PanoramaController;
import galdator.hd.camera.main.CameraActivity;
import lib.commons.utils.AppContext;

/** Kind 3: the camera is closed for the panorama module, which now takes the screen; kind 7: the consent form is answered, the interstitial may load. */
public final class AdLoadCallback implements AppContext.Callback<Boolean> {
    public final Object target;
    public final int kind;

    public AdLoadCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult(Boolean closed) {
        if (kind == 7) {
            ((CameraActivity) target).requestInterstitialAd();
        } else if (kind == 3) {
            CameraActivity activity = (CameraActivity) target;
            activity.activeModuleView = new PanoramaController();
            activity.activeModuleView.attachViews(activity, activity.contentContainer, activity.modulePicker, false);
            activity.activeModuleView.onStart();
            activity.activeModuleView.reset();
            activity.setPickerEnabled(true);
        }
    }
}
