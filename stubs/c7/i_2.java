// The Tasks API's Task (play-services-tasks) under its shortened name: hands on to a real Task,
// one that its TaskCompletionSource completes once (setResult / setException) or one given.
// g/e/a/c add success, failure, complete and cancel listeners (called on the main looper);
// p() tells whether it succeeded, l() gives the failure.
package c7;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class i_2 {
    private final TaskCompletionSource<Object> source;
    public final Task<Object> task;

    public i_2() {
        source = new TaskCompletionSource<>();
        task = source.getTask();
    }

    public i_2(Task<Object> task) {
        source = null;
        this.task = task;
    }

    public boolean p() {
        return task.isSuccessful();
    }

    public Exception l() {
        return task.getException();
    }

    public i_2 g(OnSuccessListener listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    public i_2 e(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    public i_2 a(OnCompleteListener listener) {
        task.addOnCompleteListener(listener);
        return this;
    }

    public i_2 c(c_2 listener) {
        task.addOnCanceledListener(listener);
        return this;
    }

    public final void setResult(Object value) {
        source.setResult(value);
    }

    public final void setException(Exception error) {
        source.setException(error);
    }
}
