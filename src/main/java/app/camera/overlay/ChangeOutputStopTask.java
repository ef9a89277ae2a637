package app.camera.overlay;

import android.media.MediaRecorder;
import android.widget.Toast;

import galdator.hd.camera.R;
import lib.commons.utils.Callbacks;
import logging.Logger;

// After a recorder error has stopped the recording: tells the user why it stopped.
public final class ChangeOutputStopTask implements Callbacks.Callback<Boolean> {
    public final AspectRatioHelper controller;
    public final int what;
    public final int extra;

    public ChangeOutputStopTask(AspectRatioHelper controller, int what, int extra) {
        this.controller = controller;
        this.what = what;
        this.extra = extra;
    }

    @Override
    public void onResult(Boolean saved) {
        Logger.warn(AspectRatioHelper.TAG, "recorder error " + what + " " + extra + ", kept " + saved, true);
        Toast.makeText(controller.getContext(), what == MediaRecorder.MEDIA_ERROR_SERVER_DIED
                ? R.string.video_error_server_died : R.string.video_error_unknown, Toast.LENGTH_SHORT).show();
    }
}
