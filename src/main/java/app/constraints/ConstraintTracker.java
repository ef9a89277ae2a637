/*
 * Holds a tracked value and a set of listeners, and pushes each change to them on the main thread.
 * Subclasses supply getState, startTracking and stopTracking. setState stores a new value and
 * posts it. Removing the last listener calls stopTracking. lock guards both state and listeners.
 */
package app.constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import c2.TaskExecutor;
import c2.WorkManagerTaskExecutor;
import logging.Logger;
import v1.CameraEngine;

public abstract class ConstraintTracker<T> {
    public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");
    public final TaskExecutor taskExecutor;
    public final Context appContext;

    public final Object lock = new Object();
    public T state;
    public final Set<CameraEngine<T>> listeners = new LinkedHashSet();

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public abstract T getState();

    public void removeListener(CameraEngine<T> CameraEngine) {
        synchronized(this.lock) {
            // stopTracking runs only when a listener was really removed and the set is now empty,
            // so removing an unknown listener does nothing.
            if (this.listeners.remove(CameraEngine) && this.listeners.isEmpty()) {
                this.stopTracking();
            }

        }
    }

    public void setState(final T newState) {
        synchronized(this.lock) {
            // An equal value, or null replacing null, is ignored and posts nothing.
            if (this.state != newState && (this.state == null || !this.state.equals(newState))) {
                this.state = newState;
                // The snapshot lets the set change while the task iterates; the task reads state
                // when it runs, not newState.
                final List<CameraEngine<T>> copy = new ArrayList(this.listeners);
                ((WorkManagerTaskExecutor)this.taskExecutor).mainThreadExecutor.execute(new Runnable() {
                    public void run() {
                        for(CameraEngine<T> CameraEngine : copy) {
                            CameraEngine.onConstraintChanged(ConstraintTracker.this.state);
                        }

                    }
                });
            }
        }
    }

    public abstract void startTracking();

    public abstract void stopTracking();
}
