// Stand-in for the data transport runtime's SynchronizationGuard (not served): work run while the
// event store is locked.
package app.sync;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
