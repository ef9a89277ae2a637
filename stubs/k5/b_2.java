// Stand-in for the data transport runtime's SynchronizationGuard under its shortened name (not
// served): a_2 is the work run while the event store is locked.
package k5;

public interface b_2 {
    interface a_2 {
        Object e();
    }
}
