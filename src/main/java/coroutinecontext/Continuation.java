/*
 * Callback that receives a result and exposes the context it runs in.
 */
package coroutinecontext;

public interface Continuation<T> {
    CoroutineContext getContext();

    void resume(Object result);
}
