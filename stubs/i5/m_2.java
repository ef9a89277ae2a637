// Stand-in for the data transport runtime's WorkInitializer under its shortened name (not served):
// the event store and the work scheduler it reschedules pending contexts with.
package i5;

public class m_2 {
    public final j5.d_2 b;
    public final Scheduler c;

    public m_2(j5.d_2 eventStore, Scheduler scheduler) {
        this.b = eventStore;
        this.c = scheduler;
    }

    public interface Scheduler {
        void a(c5.p_2 context, int attempt);
    }
}
