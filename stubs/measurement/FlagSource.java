// Stand-in for the measurement SDK's flag-values object (play-services-measurement is not here).
package measurement;

public final class FlagSource {
}
