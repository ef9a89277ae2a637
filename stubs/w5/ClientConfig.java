// Stand-in for the ad SDK's internal client config: its flag reader answers false for every flag.
package w5;

public final class ClientConfig {
    public static final ClientConfig instance = new ClientConfig();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object zzb(String flag) {
            return Boolean.FALSE;
        }
    }
}
