// Stand-in for the data transport runtime's SQLite event store types (not served): the function run
// on the database, the default payload encoding and an event's metadata entry.
package app.storage;

import app.encoding.Encoding;
import app.metrics.LogEventDropped;

public final class EventStore {
    public static final Encoding DEFAULT_ENCODING = Encoding.of("proto");

    private EventStore() {
    }

    /** Counts events dropped for a reason; there is no event store here, so no store is made. */
    public void recordDropped(long count, LogEventDropped.Reason reason, String logSource) {
        throw new UnsupportedOperationException("No event store in this build");
    }

    public interface Function<T, U> {
        U apply(T input);
    }

    /** The function run on a query's cursor. */
    public interface CursorFunction<T> {
        T apply(Object cursor);
    }

    public static final class MetadataEntry {
        public final String key;
        public final String value;

        public MetadataEntry(String key, String value, Object marker) {
            this.key = key;
            this.value = value;
        }
    }
}
