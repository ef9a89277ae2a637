// Stand-in for the measurement SDK's flag supplier interface (play-services-measurement is not here).
package measurement;

public interface ValueSupplier {
    Object getVersionInfo();
}
