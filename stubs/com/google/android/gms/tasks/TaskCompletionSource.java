// Stand-in for the Tasks API's TaskCompletionSource (play-services-tasks is not here): the task it
// completes.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    public final c7.i_2 task = new c7.i_2();

    public Task<T> getTask() {
        return task;
    }
}
