// Stand-in for the data transport runtime's stored PersistedEvent under its shortened name (not served).
package j5;

public final class b_2 extends i_2 {
    private final long id;
    private final c5.p_2 context;
    private final c5.l_2 event;

    public b_2(long id, c5.p_2 context, c5.l_2 event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public c5.l_2 a() {
        return event;
    }

    @Override
    public long b() {
        return id;
    }

    @Override
    public c5.p_2 c() {
        return context;
    }
}
