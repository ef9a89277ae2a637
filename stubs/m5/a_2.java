// Stand-in for the data transport's priority mapping under its shortened name (not served).
package m5;

public final class a_2 {
    private a_2() {
    }

    /** The priority stored as a number: 0 default, 1 very low, 2 highest. */
    public static int b(int value) {
        return value;
    }
}
