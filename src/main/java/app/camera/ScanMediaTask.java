/*
 * Fills the shared MediaLoader from the activity's content resolver on a background thread, but
 * only if it has no media yet; completion does nothing.
 */
package app.camera;

import lib.commons.utils.AsyncTasks;

import app.media.MediaLoader;

public class ScanMediaTask extends AsyncTasks.Task {
    public final CameraController camera;

    @Override
    public Object doInBackground() {
        MediaLoader.Companion companion = MediaLoader.Companion;
        if (!companion.getInstance().hasMedia()) {
            companion.getInstance().loadAll(camera.activity.getContentResolver());
        }
        return null;
    }

    public ScanMediaTask(CameraController camera) {
        this.camera = camera;
    }

    @Override
    public void onSuccess(Object result) {
    }
}
