package app.camera.overlay;

import lib.commons.utils.Callbacks.Callback;
import logging.Logger;

// With output files split: after the recording stopped at its file size limit, recording goes on in a new file.
public final class PreviewStartTask implements Callback<Boolean> {
    public final AspectRatioHelper controller;
    public final int requestCode;
    public final int arg;

    public PreviewStartTask(AspectRatioHelper controller, final int requestCode, final int arg) {
        this.controller = controller;
        this.requestCode = requestCode;
        this.arg = arg;
    }

    @Override
    public void onResult(Boolean kept) {
        Logger.info(AspectRatioHelper.TAG, "recording goes on after " + requestCode + " " + arg + ", kept " + kept);
        controller.startRecording(null);
    }
}
