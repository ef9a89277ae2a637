// Stand-in for the Tasks API's Continuation (play-services-tasks is not here).
package com.google.android.gms.tasks;

public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
