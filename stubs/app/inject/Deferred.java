// Stand-in for Firebase components' Deferred (firebase-components is not served): a handler is
// told once the provider is there.
package app.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
