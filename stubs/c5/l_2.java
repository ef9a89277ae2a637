// Stand-in for the data transport's EventInternal under its shortened name (not served): an event's
// metadata, rebuilt through a_2.
package c5;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class l_2 {
    private final Map<String, String> metadata;

    private l_2(Map<String, String> metadata) {
        this.metadata = Collections.unmodifiableMap(metadata);
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }

    public a_2 j() {
        a_2 builder = new a_2();
        builder.metadata.putAll(metadata);
        return builder;
    }

    public static final class a_2 {
        final Map<String, String> metadata = new HashMap<>();

        public a_2 a(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        public l_2 b() {
            return new l_2(metadata);
        }
    }
}
