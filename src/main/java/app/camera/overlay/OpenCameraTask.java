package app.camera.overlay;

import app.ads.AdConfig;
import logging.Logger;

public final class OpenCameraTask implements Runnable {
    public final CameraController controller;
    public final int requestCode;
    public final int arg;

    public OpenCameraTask(CameraController controller, final int requestCode, final int arg) {
        this.controller = controller;
        this.requestCode = requestCode;
        this.arg = arg;
    }

    @Override
    public void run() {
        final CameraController controller = this.controller;
        final int requestCode = this.requestCode;
        final int arg = this.arg;
        if (controller.cameraDevice != null) {
            controller.runPreviewTask(true, new PreviewStartTask(controller, requestCode, arg));
        } else {
            Logger.info(CameraController.TAG, AdConfig.decodeString("", ""));
        }
    }
}
