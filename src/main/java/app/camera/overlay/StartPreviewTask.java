/*
 * Background task that starts the camera preview and reports TRUE, or FALSE if startPreview
 * throws. The listener is optional. The task removes key 1 from TaskRunner's map when it finishes,
 * so it is expected to be stored under that key.
 */
package app.camera.overlay;

import camera.CameraDevice;
import camera.CameraDeviceException;
import lib.commons.utils.Callbacks.Callback;
import lib.commons.utils.TaskExecutor.SimpleTask;

public class StartPreviewTask extends SimpleTask {
    public final CameraDevice camera;
    public final Callback listener;
    public final TaskRunner tasks;

    public StartPreviewTask(TaskRunner taskRunner, CameraDevice cameraDevice, Callback listener) {
        this.tasks = taskRunner;
        this.camera = cameraDevice;
        this.listener = listener;
    }

    @Override
    public Object doInBackground() throws CameraDeviceException {
        this.camera.startPreview();
        return Boolean.TRUE;
    }

    @Override
    public void onFinished() {
        super.onFinished();
        // Removing key 1 frees that slot, so isRunning(1) turns false.
        this.tasks.tasks.remove(1);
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
