package controller;

import lib.commons.utils.Callbacks;
import logging.Logger;

// After the camera was reopened on resume: the controls and the blackout follow the result.
public final class ReopenCallback implements Callbacks.Callback<Boolean> {
    public final CameraController controller;
    public final long startTime;

    public ReopenCallback(CameraController controller, long startTime) {
        this.controller = controller;
        this.startTime = startTime;
    }

    @Override
    public void onResult(Boolean opened) {
        Logger.info(CameraController.TAG, "reopened " + opened + " in " + (System.currentTimeMillis() - startTime) + " ms");
        controller.setBlackout(false);
        controller.engine.updateControls();
    }
}
