// Stand-in for Play Core's in-app update component (shortened name h8.q_2): hands out the one
// AppUpdateManager of the process.
package h8;

public final class q_2 {
    public final Provider a;

    public q_2(k1.q_2 context) {
        final b_2 manager = new b_2(context.a);
        this.a = new Provider() {
            @Override
            public Object zza() {
                return manager;
            }
        };
    }

    public interface Provider {
        Object zza();
    }
}
