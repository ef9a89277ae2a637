// Stand-in for the measurement SDK's flag-values object (play-services-measurement is not here).
package z6;

public final class o2_2 {
}
