// Stand-in for the Tasks API's SuccessContinuation (play-services-tasks is not here).
package com.google.android.gms.tasks;

public interface SuccessContinuation<T, R> {
    Task<R> then(T result) throws Exception;
}
