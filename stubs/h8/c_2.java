// Stand-in for Play Core's AppUpdateOptions (shortened name h8.c_2): the update type, 0 flexible
// or 1 immediate.
package h8;

public final class c_2 {
    public final int a;

    private c_2(int type) {
        this.a = type;
    }

    public static Builder c(int type) {
        return new Builder(type);
    }

    public static final class Builder {
        private final int type;

        Builder(int type) {
            this.type = type;
        }

        public c_2 a() {
            return new c_2(type);
        }
    }
}
