// Stand-in for the ad SDK's internal adapter status of the SDK itself: ready, no latency.
package w5;

public class DefaultAdapterStatus {
    public final boolean ready = true;
    public final int latency = 0;
    public final String description = "";
}
