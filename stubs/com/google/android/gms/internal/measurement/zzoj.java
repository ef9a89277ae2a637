// Stand-in for a flag holder of the measurement SDK (play-services-measurement), which is not
// here. Without the SDK's flag service every flag reads as off: false, or 0.
package com.google.android.gms.internal.measurement;

public final class zzoj {
    private zzoj() {
    }

    public static long zzg() {
        return 0L;
    }

    public static boolean zzf() {
        return false;
    }

    public static boolean zzJ() {
        return false;
    }

    public static boolean zzp() {
        return false;
    }

    public static boolean zzv() {
        return false;
    }
}
