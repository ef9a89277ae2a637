package lib.camera.core.log;

import logging.Logger;

// The camera library's log calls, handed on to logging.Logger.
public final class LogUtils {
    public static boolean isAppReplacing;

    private LogUtils() {
    }

    public static void debug(String tag, String msg) {
        Logger.debug(tag, msg);
    }

    public static void error(String tag, String msg) {
        Logger.logError(tag, msg);
    }
}
