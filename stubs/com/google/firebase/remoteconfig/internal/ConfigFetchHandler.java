// Stand-in for Firebase Remote Config's ConfigFetchHandler (not served). There is no remote config
// server here: a fetch ends failed.
package com.google.firebase.remoteconfig.internal;

import java.util.Map;

public class ConfigFetchHandler {
    /** Back-off steps after failed fetches, in minutes. */
    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};

    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(ConfigMetadataClient frcMetadata) {
        this.frcMetadata = frcMetadata;
    }

    public c7.i_2 fetchIfCacheExpiredAndNotThrottled(c7.i_2 cachedConfigsTask, long minimumFetchIntervalInSeconds, Map customHeaders) {
        c7.i_2 fetch = new c7.i_2();
        fetch.setException(new IllegalStateException("Remote config is not available"));
        return fetch;
    }
}
