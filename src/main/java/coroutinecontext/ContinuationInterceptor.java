/*
 * Context element that dispatches and wraps continuations; PlusFold looks it up under the shared
 * Key.INSTANCE and keeps it at the end of a merged context.
 */
package coroutinecontext;

public interface ContinuationInterceptor extends CoroutineContext.Element {
    int KEY_BASE = createKeyBase();

    void dispatch(Continuation<?> continuation);

    <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);

    public final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
        /**
         * Single key instance that lookups for the interceptor compare against.
         */
        public static final Key INSTANCE = new Key();
    }

    static int createKeyBase() {
        return 0;
    }
}
