// Stand-in for the measurement SDK's flag holder (play-services-measurement is not here); reading
// source only makes sure the holder is set up.
package measurement;

public final class MeasurementFlags {
    public static final FlagSource source = new FlagSource();

    private MeasurementFlags() {
    }
}
