// Stand-in for the data transport runtime's Uploader (not served): i5.k_2 under its other name, with
// the store of client health metrics dropped events are counted in.
package app.upload;

import app.metrics.LogEventDropped;

public class Uploader extends i5.k_2 {
    public final ClientHealthMetricsStore clientHealthMetricsStore;

    public Uploader(j5.d_2 eventStore, ClientHealthMetricsStore clientHealthMetricsStore) {
        super(eventStore);
        this.clientHealthMetricsStore = clientHealthMetricsStore;
    }

    public interface ClientHealthMetricsStore {
        void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource);

        void resetMetrics();
    }
}
