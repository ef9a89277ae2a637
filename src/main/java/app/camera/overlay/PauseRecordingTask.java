/*
 * Pauses a MediaRecorder as a SimpleTask and reports the outcome to an optional callback. The
 * callback gets TRUE through onSuccess, or FALSE through onError when an error is reported.
 */
package app.camera.overlay;

import android.media.MediaRecorder;

// 暂停录制任务
public class PauseRecordingTask  extends lib.commons.utils.ThreadUtils.SimpleTask {
    public final app.camera.overlay.TaskRunner owner;
    public final MediaRecorder MediaRecorder;
    public final lib.commons.utils.AppContext.Callback callback;

    public PauseRecordingTask(app.camera.overlay.TaskRunner owner, MediaRecorder MediaRecorder, lib.commons.utils.AppContext.Callback callback) {
        this.owner = owner;
        this.MediaRecorder = MediaRecorder;
        this.callback = callback;
    }

    @Override
    public Object doInBackground() {
        this.MediaRecorder.pause();
        // pause returns nothing, so success is a fixed TRUE that onSuccess forwards to the
        // callback.
        return Boolean.TRUE;
    }

    @Override
    public void onError(java.lang.Throwable e) {
        super.onError(e);
        if (this.callback != null) {
            this.callback.onResult(java.lang.Boolean.FALSE);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        Boolean result = (Boolean) obj;
        if (this.callback != null) {
            this.callback.onResult(result);
        }
    }

    @Override
    public void onFinished() {
        super.onFinished();
        // Each recording task clears its own entry in the owner's tasks: 6 here, 5 for resume and
        // 4 for stop.
        owner.tasks.remove(6);
    }
}
