// Stand-in for the ad SDK's binder-to-interface converter (play-services-ads is not here).
package com.google.android.gms.internal.ads;

public interface zzbzc {
    Object zza(Object binder);
}
