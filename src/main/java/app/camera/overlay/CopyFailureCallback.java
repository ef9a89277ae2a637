/*
 * Reports how a copy or move ended. A failed result shows a toast, and the controller's onCopyDone
 * is called either way.
 */
package app.camera.overlay;

import lib.commons.utils.ToastUtils;

import galdator.hd.camera.R;

public final class CopyFailureCallback implements camera.CameraDevice.ErrorCallback, camera.CameraDevice.ResultCallback {
    public final AspectRatioHelper controller;

    public CopyFailureCallback(AspectRatioHelper controller) {
        this.controller = controller;
    }

    @Override
    public void onComplete(boolean success, boolean slow) {
        logging.Logger.debug(AspectRatioHelper.TAG, app.ads.AdConfig.decodeString("", "") + success + app.ads.AdConfig.decodeString("", "") + slow);
        if (!success) {
            ToastUtils.show(controller.getActivity(), R.string.copy_move_failed);
        }
        // Runs on success and after the failure toast alike, so the controller always learns that
        // the copy is over.
        controller.onCopyDone();
    }
}
