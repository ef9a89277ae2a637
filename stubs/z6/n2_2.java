// Stand-in for the measurement SDK's flag supplier interface (play-services-measurement is not here).
package z6;

public interface n2_2 {
    Object zza();
}
