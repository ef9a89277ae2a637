// Stand-in for Firebase Remote Config's fetch client under its shortened name (not served).
package com.google.firebase.remoteconfig.internal;

public final class d_2 {
    /** HTTP codes after which a fetch is retried. */
    public static final int[] p = {429, 502, 503, 504};

    private d_2() {
    }
}
