/*
 * Clears the engine's timer callback when a result arrives, logging the stored timestamp before
 * and after; the Boolean result itself is ignored.
 */
package app.camera;

import androidx.appcompat.widget.u0_2;

import lib.commons.utils.Callbacks;

public final class ResetTimerCallback implements Callbacks.ResultCallback<Boolean> {
    public final CameraController camera;
    public final long timestamp;

    @Override
    public final void onResult(Boolean result) {
        CameraController cameraController = this.camera;
        long timestamp = this.timestamp;
        String tag = CameraController.TAG;
        u0_2.e("IHAnYQZlFG8AUxV0LmlXZwQ6QXQZbTEgUGY4ZR0gG2EgcyY6IA==", "vnUCrR7c", new StringBuilder(), timestamp, tag);
        cameraController.engine.setTimerCallback(null);
        u0_2.e("BnARYQ5lCG8UUwZ0JGkZZz06YXQNbSMgDGYCZRcgGGUHdQU6IA==", "mveklwRa", new StringBuilder(), timestamp, tag);
    }

    public ResetTimerCallback(CameraController camera, long timestamp) {
        this.camera = camera;
        this.timestamp = timestamp;
    }
}
