// Stand-in for the ad SDK's internal flag table; zzjD is the flag that keeps the overlay session
// token from being replaced.
package com.google.android.gms.internal.ads;

public final class zzbar {
    public static final String zzjD = "gads:lmd_overlay:keep_session_token";

    private zzbar() {
    }
}
