// Stand-in for the data transport runtime's EventStore under its shortened name (not served):
// g records that the given events were sent, q whether events wait for a context, u the contexts
// with waiting events.
package j5;

public interface d_2 {
    void g(Iterable events);

    Object q(c5.p_2 context);

    Iterable<c5.p_2> u();
}
