// Stand-in for the measurement SDK's flag-values object (play-services-measurement is not here).
package flags;

public final class FlagValue {
}
