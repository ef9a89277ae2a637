// Stand-in for the data transport's TransportContext builder under its shortened name (not served).
package c5;

public final class i_2 {
    private i_2() {
    }

    public static final class b_2 extends p_2.a_2 {
        public String a;
        public byte[] b;
        public z4.b_2 c;

        @Override
        public p_2.a_2 b(String backendName) {
            this.a = backendName;
            return this;
        }

        @Override
        public p_2.a_2 c(z4.b_2 priority) {
            this.c = priority;
            return this;
        }

        @Override
        public p_2 a() {
            return new p_2(a, c == null ? z4.b_2.DEFAULT : c, b);
        }
    }
}
