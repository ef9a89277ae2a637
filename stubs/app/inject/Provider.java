// Stand-in for Firebase components' Provider (firebase-components is not served).
package app.inject;

public interface Provider<T> {
    T get();
}
