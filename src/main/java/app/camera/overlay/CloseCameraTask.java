/*
 * Posted to the UI thread for code 800, it runs an output task with false as its first argument
 * and a ParameterCallback for the code and argument, if the controller still holds a camera
 * device, and otherwise only logs.
 */
package app.camera.overlay;

import app.ads.AdConfig;
import logging.Logger;

public final class CloseCameraTask implements Runnable {
    public final AspectRatioHelper controller;
    public final int requestCode;
    public final int arg;

    public CloseCameraTask(AspectRatioHelper controller, final int requestCode, final int arg) {
        this.controller = controller;
        this.requestCode = requestCode;
        this.arg = arg;
    }

    @Override
    public void run() {
        final AspectRatioHelper controller = this.controller;
        final int requestCode = this.requestCode;
        final int arg = this.arg;
        // Checked when the task runs, because a close can clear cameraDevice after the task was
        // posted.
        if (controller.cameraDevice != null) {
            controller.runOutputTask(false, new ParameterCallback(controller, requestCode, arg));
        } else {
            Logger.info(AspectRatioHelper.TAG, AdConfig.decodeString("", ""));
        }
    }
}
