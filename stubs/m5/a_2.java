// Stand-in for the data transport's priority mapping under its shortened name (not served).
package m5;

public final class a_2 {
    private a_2() {
    }

    /** The priority stored as its number. */
    public static z4.b_2 b(int value) {
        return z4.b_2.values()[value];
    }
}
