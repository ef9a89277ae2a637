// Stand-in for the Tasks API's Tasks (play-services-tasks is not here).
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        c7.i_2 task = new c7.i_2();
        task.setResult(result);
        return task;
    }
}
