// Stand-in for Firebase Remote Config's fetch handler under its shortened name (not served). There
// is no remote config server here: a fetch ends failed.
package com.google.firebase.remoteconfig.internal;

import java.util.Map;

public class b_2 {
    /** Back-off steps after failed fetches, in minutes. */
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};

    public c7.i_2 b(c7.i_2 cachedConfigsTask, long minimumFetchIntervalInSeconds, Map customHeaders) {
        c7.i_2 fetch = new c7.i_2();
        fetch.setException(new IllegalStateException("Remote config is not available"));
        return fetch;
    }
}
