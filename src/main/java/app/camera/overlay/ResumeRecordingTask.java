/*
 * Resumes a paused MediaRecorder as a SimpleTask. An optional callback gets TRUE through
 * onSuccess, or FALSE through onError when an error is reported.
 */
package app.camera.overlay;

import android.media.MediaRecorder;

// 恢复录制任务
public class ResumeRecordingTask extends lib.commons.utils.ThreadUtils.SimpleTask {
    public final TaskRunner owner;
    public final MediaRecorder MediaRecorder;
    public final lib.commons.utils.AppContext.Callback callback;

    public ResumeRecordingTask(TaskRunner owner, MediaRecorder MediaRecorder, lib.commons.utils.AppContext.Callback callback) {
        this.owner = owner;
        this.MediaRecorder = MediaRecorder;
        this.callback = callback;
    }

    @Override
    public Object doInBackground() {
        this.MediaRecorder.resume();
        // resume returns nothing, so success is a fixed TRUE that onSuccess forwards to the
        // callback.
        return Boolean.TRUE;
    }

    @Override
    public void onError(Throwable e) {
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
        // Entry 5 belongs to this task. Pause clears 6 and stop clears 4.
        owner.tasks.remove(5);
    }
}
