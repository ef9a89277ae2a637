// Stand-in for the ad SDK's internal listener of overlay events.
package com.google.android.gms.internal.ads;

public interface zzfmc {
    void zza(zzfmb event);
}
