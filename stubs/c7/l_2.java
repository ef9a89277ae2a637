// The Tasks API's Tasks (play-services-tasks) under its shortened name.
package c7;

import com.google.android.gms.tasks.Tasks;

public final class l_2 {
    private l_2() {
    }

    /** A task already completed with the result. */
    public static i_2 e(Object result) {
        return new i_2(Tasks.forResult(result));
    }
}
