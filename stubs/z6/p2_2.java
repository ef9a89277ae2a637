// Stand-in for the measurement SDK's flag holder (play-services-measurement is not here); reading
// b only makes sure the holder is set up.
package z6;

public final class p2_2 {
    public static final o2_2 b = new o2_2();

    private p2_2() {
    }
}
