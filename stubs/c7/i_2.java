// Stand-in for the Tasks API's Task (play-services-tasks is not here): completed once, it calls
// its listeners on the main looper. g/e/a/c add success, failure, complete and cancel listeners;
// p() tells whether it succeeded, l() gives the failure.
package c7;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

public class i_2 extends com.google.android.gms.tasks.Task {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;

    public synchronized boolean p() {
        return complete && !canceled && exception == null;
    }

    public synchronized Exception l() {
        return exception;
    }

    @Override
    public boolean isSuccessful() {
        return p();
    }

    @Override
    public synchronized Object getResult() {
        return result;
    }

    @Override
    public Exception getException() {
        return l();
    }

    public i_2 g(OnSuccessListener listener) {
        whenDone(() -> {
            if (p()) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public i_2 e(OnFailureListener listener) {
        whenDone(() -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
        return this;
    }

    public i_2 a(OnCompleteListener listener) {
        whenDone(() -> listener.onComplete(this));
        return this;
    }

    public i_2 c(c_2 listener) {
        whenDone(() -> {
            if (canceled) {
                listener.a();
            }
        });
        return this;
    }

    public final void setResult(Object value) {
        finish(value, null, false);
    }

    public final void setException(Exception error) {
        finish(null, error, false);
    }

    private void finish(Object value, Exception error, boolean cancel) {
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
