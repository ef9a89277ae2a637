// Stand-in for Firebase Remote Config's ConfigFetchHandler under its shortened name (not served);
// hands on to ConfigFetchHandler.
package com.google.firebase.remoteconfig.internal;

import java.util.Map;

public class b_2 extends ConfigFetchHandler {
    /** Back-off steps after failed fetches, in minutes. */
    public static final int[] j = BACKOFF_TIME_DURATIONS_IN_MINUTES;

    public b_2(ConfigMetadataClient frcMetadata) {
        super(frcMetadata);
    }

    public c7.i_2 b(c7.i_2 cachedConfigsTask, long minimumFetchIntervalInSeconds, Map customHeaders) {
        return fetchIfCacheExpiredAndNotThrottled(cachedConfigsTask, minimumFetchIntervalInSeconds, customHeaders);
    }
}
