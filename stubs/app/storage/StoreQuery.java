// Stand-in for a data transport store query run under the store's lock (not served).
package app.storage;

public interface StoreQuery {
    Object run();
}
