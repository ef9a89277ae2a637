package recording;

import app.camera.overlay.AspectRatioHelper;
import lib.commons.utils.Callbacks;

// After a deferred stop of the recording: the time limit is cleared and the waiting step goes on.
public final class StopRecordingTaskCallback implements Callbacks.Callback<Boolean> {
    public final AspectRatioHelper controller;
    public final boolean starting;
    public final Callbacks.Callback other;

    public StopRecordingTaskCallback(AspectRatioHelper controller, boolean starting, Callbacks.Callback other) {
        this.controller = controller;
        this.starting = starting;
        this.other = other;
    }

    @Override
    public void onResult(Boolean result) {
        controller.maxDurationSeconds = 0;
        if (other != null) {
            other.onResult(result);
        }
    }
}
