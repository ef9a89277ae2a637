/*
 * Answers whether the running device's platform level, Build.VERSION.SDK_INT, has reached one of
 * six thresholds: N, O, Q, R, Tiramisu or Upside Down Cake. Every public method ends in the single
 * comparison in atLeast, and several names forward to the same threshold, so any of the aliases
 * for N, Q, Tiramisu or Upside Down Cake gives the same answer.
 */
package app.device;

import android.os.Build;

/** Checks of the running platform version. */
public class SdkVersion {
    /**
     * True when the level equals or exceeds sdk; for example SDK_INT 33 passes the Tiramisu (33)
     * check but fails Upside Down Cake (34).
     */
    private static boolean atLeast(int sdk) {
        return Build.VERSION.SDK_INT >= sdk;
    }

    public static boolean isAtLeastN() {
        return atLeast(Build.VERSION_CODES.N);
    }

    /**
     * Uses the same N threshold as isAtLeastN.
     */
    public static boolean isSupported() {
        return atLeast(Build.VERSION_CODES.N);
    }

    public static boolean isAtLeastOreo() {
        return atLeast(Build.VERSION_CODES.O);
    }

    public static boolean isAtLeastQ() {
        return atLeast(Build.VERSION_CODES.Q);
    }

    public static boolean isQOrLater() {
        return isAtLeastQ();
    }

    public static boolean isScopedStorage() {
        return isAtLeastQ();
    }

    public static boolean hasScopedStorage() {
        return isAtLeastQ();
    }

    public static boolean supportsQueryArgs() {
        return atLeast(Build.VERSION_CODES.R);
    }

    public static boolean isAtLeastTiramisu() {
        return atLeast(Build.VERSION_CODES.TIRAMISU);
    }

    public static boolean atLeastTiramisu() {
        return isAtLeastTiramisu();
    }

    public static boolean isTiramisuOrLater() {
        return isAtLeastTiramisu();
    }

    public static boolean isNewSdk() {
        return isAtLeastTiramisu();
    }

    public static boolean isRecent() {
        return isAtLeastTiramisu();
    }

    public static boolean isNewestSdk() {
        return atLeast(Build.VERSION_CODES.UPSIDE_DOWN_CAKE);
    }

    public static boolean isLatest() {
        return isNewestSdk();
    }
}
