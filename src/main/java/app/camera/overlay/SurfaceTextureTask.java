/*
 * Background task that waits for the camera view's surface texture, sets it as the camera's
 * preview target, and reports TRUE. If setPreviewTexture throws, the listener gets FALSE. The task
 * removes key 0 from TaskRunner's map when it finishes, so it is expected to be stored under that
 * key.
 */
package app.camera.overlay;

import android.graphics.SurfaceTexture;

import camera.CameraDevice;
import camera.CameraDeviceException;
import lib.commons.utils.Callbacks.Callback;
import lib.commons.utils.TaskExecutor.SimpleTask;
import galdator.hd.camera.main.CameraView;

public class SurfaceTextureTask extends SimpleTask {
    public final CameraDevice camera;
    public final CameraView cameraView;
    public final Callback listener;
    public final TaskRunner tasks;

    public SurfaceTextureTask(TaskRunner taskRunner, CameraView cameraView2, CameraDevice cameraDevice, Callback listener) {
        this.tasks = taskRunner;
        this.cameraView = cameraView2;
        this.camera = cameraDevice;
        this.listener = listener;
    }

    // Waits until the view has a surface texture and hands it to the camera
    @Override
    public Object doInBackground() throws CameraDeviceException {
        SurfaceTexture surfaceTexture;
        // The loop polls with no delay until getSurfaceTexture returns non-null, then sets the
        // texture once on that pass. An exception from setPreviewTexture ends the loop early and
        // is routed to onError.
        do {
            surfaceTexture = this.cameraView.getSurfaceTexture();
            if (surfaceTexture != null) {
                this.camera.setPreviewTexture(surfaceTexture);
            }
        } while (surfaceTexture == null);
        return Boolean.TRUE;
    }

    @Override
    public void onFinished() {
        super.onFinished();
        // Removing key 0 frees that slot, so isRunning(0) turns false.
        this.tasks.tasks.remove(0);
    }

    @Override
    public void onSuccess(Object obj) {
        Boolean bool = (Boolean) obj;
        Callback callback = this.listener;
        if (callback != null) {
            callback.onResult(bool);
        }
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        Callback callback = this.listener;
        if (callback != null) {
            callback.onResult(Boolean.FALSE);
        }
    }
}
