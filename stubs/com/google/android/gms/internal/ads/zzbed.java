// Stand-in for an ad SDK binder-interface converter (play-services-ads is not here): without the
// SDK's remote service there is no interface behind a binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class zzbed {
    private zzbed() {
    }

    public static Object zzb(IBinder binder) {
        return null;
    }
}
