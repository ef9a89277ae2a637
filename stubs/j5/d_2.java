// Stand-in for the data transport runtime's EventStore under its shortened name (not served):
// g records that the given events were sent.
package j5;

public interface d_2 {
    void g(Iterable events);
}
