/*
 * Posted to the UI thread for split-output code 801, it runs an output task with true as its first
 * argument and a PreviewStartTask, if a camera device is still held, and otherwise only logs.
 */
package app.camera.overlay;

import app.ads.AdConfig;
import logging.Logger;

public final class OpenCameraTask implements Runnable {
    public final AspectRatioHelper controller;
    public final int requestCode;
    public final int arg;

    public OpenCameraTask(AspectRatioHelper controller, final int requestCode, final int arg) {
        this.controller = controller;
        this.requestCode = requestCode;
        this.arg = arg;
    }

    @Override
    public void run() {
        final AspectRatioHelper controller = this.controller;
        final int requestCode = this.requestCode;
        final int arg = this.arg;
        // Checked at run time, since closing clears cameraDevice after this task may have been
        // posted.
        if (controller.cameraDevice != null) {
            controller.runOutputTask(true, new PreviewStartTask(controller, requestCode, arg));
        } else {
            Logger.info(AspectRatioHelper.TAG, AdConfig.decodeString("", ""));
        }
    }
}
