// Stand-in for the data transport's TransportContext under its shortened name (not served): a
// backend name, a priority and extras.
package c5;

public class p_2 {
    public final String backendName;
    public final z4.b_2 priority;
    public final byte[] extras;

    p_2(String backendName, z4.b_2 priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static a_2 a() {
        return new i_2.b_2();
    }

    public z4.b_2 d() {
        return priority;
    }

    /** The same context with another priority. */
    public p_2 e(z4.b_2 other) {
        return new p_2(backendName, other, extras);
    }

    public abstract static class a_2 {
        public abstract a_2 b(String backendName);

        public abstract a_2 c(z4.b_2 priority);

        public abstract p_2 a();
    }
}
