// Stand-in for the measurement SDK's flag supplier interface (play-services-measurement is not here).
package flags;

public interface FlagSupplier {
    Object getMinVersion();
}
