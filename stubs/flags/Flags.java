// Stand-in for the measurement SDK's flag holder (play-services-measurement is not here); reading
// instance only makes sure the holder is set up.
package flags;

public final class Flags {
    public static final FlagValue instance = new FlagValue();

    private Flags() {
    }
}
