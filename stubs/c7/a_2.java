// The Tasks API's Continuation (play-services-tasks) under its shortened name: work run on a
// finished task, which it is handed as c7.i_2.
package c7;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public interface a_2 extends Continuation<Object, Object> {
    Object then(i_2 task) throws Exception;

    @Override
    default Object then(Task<Object> task) throws Exception {
        return then(new i_2(task));
    }
}
