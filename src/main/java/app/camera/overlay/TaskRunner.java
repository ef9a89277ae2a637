/*
 * Tracks background tasks in a SparseArray keyed by integer. The task classes here remove key 0
 * (surface texture), 1 (preview start), 2 (release) and 3 (recorder start) from onFinished. cancel
 * stops a task that is still active and always drops its key. isRunning reports whether a
 * non-cancelled task is stored under a key. startRecording starts a MediaRecorder on a background
 * executor unless key 3 is already taken.
 */
package app.camera.overlay;

import android.media.MediaRecorder;
import android.util.SparseArray;

import lib.commons.utils.Callbacks.Callback;
import lib.commons.utils.TaskExecutor;
import lib.commons.utils.TaskExecutor.SimpleTask;
import lib.commons.utils.TaskExecutor.Task;

public class TaskRunner {
    public final SparseArray<Task<Boolean>> tasks = new SparseArray();

    public final void cancel(int i) {
        Task c = (Task) this.tasks.get(i);
        if (c != null) {
            // Cancel only tasks that have not reached a final state
            if (!((c.state.get() >= 4) || c.isCancelled())) {
                c.cancel(true);
            }
        }
        this.tasks.remove(i);
    }

    public final boolean isRunning(int i) {
        Task c = (Task) this.tasks.get(i);
        // A task that has ended but whose onFinished has not yet removed its key still counts as
        // running.
        return (c == null || c.isCancelled()) ? false : true;
    }

    public void startRecording(MediaRecorder mediaRecorder, Callback<Boolean> callback) {
        // If key 3 already holds a non-cancelled task, this call does nothing and its callback is
        // never invoked.
        if (!isRunning(3)) {
            SimpleTask task = new SimpleTask() {
                @Override
                public Object doInBackground() {
                    mediaRecorder.start();
                    return Boolean.TRUE;
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    TaskRunner.this.tasks.remove(3);
                }

                @Override
                public void onError(Throwable th) {
                    super.onError(th);
                    // A start failure is reported as FALSE. Success passes on the TRUE returned by
                    // doInBackground.
                    Callback<Boolean> listener = callback;
                    if (listener != null) {
                        listener.onResult(Boolean.FALSE);
                    }
                }

                @Override
                public void onSuccess(Object obj) {
                    Boolean bool = (Boolean) obj;
                    Callback<Boolean> listener = callback;
                    if (listener != null) {
                        listener.onResult(bool);
                    }
                }
            };
            TaskExecutor.execute(task, 10);
            this.tasks.put(3, task);
        }
    }
}
