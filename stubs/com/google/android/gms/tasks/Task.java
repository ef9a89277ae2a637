// Stand-in for the Tasks API of Google Play services (com.google.android.gms.tasks), which is not
// here: a task that is completed once, calling its listeners on the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private T result;
    private Exception exception;

    public final synchronized boolean isComplete() {
        return complete;
    }

    public final synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public final synchronized boolean isCanceled() {
        return canceled;
    }

    public final synchronized T getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public final synchronized Exception getException() {
        return exception;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        whenDone(() -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        whenDone(() -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
        return this;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        whenDone(() -> listener.onComplete(this));
        return this;
    }

    public Task<T> addOnCanceledListener(OnCanceledListener listener) {
        whenDone(() -> {
            if (canceled) {
                listener.onCanceled();
            }
        });
        return this;
    }

    public final void setResult(T value) {
        finish(value, null, false);
    }

    public final void setException(Exception error) {
        finish(null, error, false);
    }

    public final void cancel() {
        finish(null, null, true);
    }

    private void finish(T value, Exception error, boolean cancel) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            canceled = cancel;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) {
            post(r);
        }
    }

    private void whenDone(Runnable action) {
        synchronized (this) {
            if (!complete) {
                pending.add(action);
                return;
            }
        }
        post(action);
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
