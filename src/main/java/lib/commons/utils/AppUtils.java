package lib.commons.utils;

import android.os.Process;

/** App-wide actions. */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Ends this process, so that the activity the caller has just started comes up in a fresh one
     * that reads the settings anew.
     */
    public static void restart() {
        Process.killProcess(Process.myPid());
    }
}
