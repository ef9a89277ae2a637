// The Tasks API's SuccessContinuation (play-services-tasks) under its shortened name.
package c7;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public interface h_2 extends SuccessContinuation<Object, Object> {
    i_2 g(Object result) throws Exception;

    @Override
    default Task<Object> then(Object result) throws Exception {
        return g(result).task;
    }
}
