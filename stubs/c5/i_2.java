// Stand-in for the data transport's TransportContext builder under its shortened name (not served).
package c5;

public final class i_2 {
    private i_2() {
    }

    public static final class b_2 extends p_2.a_2 {
        public String a;
        public byte[] b;
        public Integer c;

        @Override
        public p_2.a_2 b(String backendName) {
            this.a = backendName;
            return this;
        }

        @Override
        public p_2.a_2 c(int priority) {
            this.c = priority;
            return this;
        }

        @Override
        public p_2 a() {
            return new p_2(a, c == null ? 0 : c, b);
        }
    }
}
