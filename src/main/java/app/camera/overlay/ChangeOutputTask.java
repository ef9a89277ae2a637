package app.camera.overlay;

import app.ads.AdConfig;
import logging.Logger;

public final class ChangeOutputTask implements Runnable {
    public final CameraController controller;
    public final int requestCode;
    public final int arg;

    public ChangeOutputTask(CameraController controller, final int requestCode, final int arg) {
        this.controller = controller;
        this.requestCode = requestCode;
        this.arg = arg;
    }

    @Override
    public void run() {
        final CameraController controller = this.controller;
        final int requestCode = this.requestCode;
        final int arg = this.arg;
        Logger.info(CameraController.TAG, AdConfig.decodeString("", "") + requestCode + AdConfig.decodeString("", "") + arg);
        controller.runOutputTask(false, new ChangeOutputStopTask(controller, requestCode, arg));
    }
}
