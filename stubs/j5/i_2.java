// Stand-in for the data transport runtime's PersistedEvent under its shortened name (not served):
// the event's id, its transport context and the event.
package j5;

public abstract class i_2 {
    public abstract c5.l_2 a();

    public abstract long b();

    public abstract c5.p_2 c();
}
