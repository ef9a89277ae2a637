// Stand-in for the data transport store's clean-up run under the store's lock (not served).
package app.storage;

public interface StoreCleanup {
    Object run();
}
