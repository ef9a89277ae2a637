// Stand-in for the data transport runtime's SQLite event store types (not served): the function run
// on the database, the default payload encoding and an event's metadata entry.
package app.storage;

import app.encoding.Encoding;

public final class EventStore {
    public static final Encoding DEFAULT_ENCODING = Encoding.of("proto");

    private EventStore() {
    }

    public interface Function<T, U> {
        U apply(T input);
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
