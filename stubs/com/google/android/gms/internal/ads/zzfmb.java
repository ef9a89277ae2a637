// Stand-in for the ad SDK's internal overlay event: zza is the event code, zzb the session token.
package com.google.android.gms.internal.ads;

public class zzfmb {
    private final int code;
    private final String token;

    public zzfmb(int code, String token) {
        this.code = code;
        this.token = token;
    }

    public int zza() {
        return code;
    }

    public String zzb() {
        return token;
    }
}
