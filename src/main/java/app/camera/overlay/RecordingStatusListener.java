/*
 * Camera device status listener that keeps a current and a previous state, plus a Handler bound to
 * the Looper of the constructing thread. It starts in state 1, with -1 as the previous state.
 */
package app.camera.overlay;

import android.os.Handler;

import camera.CameraDevice;

public class RecordingStatusListener implements CameraDevice.StatusListener {
    public final Handler handler;
    public final AspectRatioHelper owner;
    public int previousState;
    public int state;

    public RecordingStatusListener(AspectRatioHelper aspectRatioHelper) {
        this.owner = aspectRatioHelper;
        this.handler = new Handler();
        this.previousState = -1;
        this.state = 1;
    }
}
