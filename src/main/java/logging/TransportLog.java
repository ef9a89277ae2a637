package logging;

// Format-style log calls of the transport backend, handed on to Logger.
public final class TransportLog {
    private TransportLog() {
    }

    public static void debug(String tag, String format, Object arg) {
        Logger.debug(tag, String.format(format, arg));
    }

    public static void verbose(String tag, String format, Object arg) {
        Logger.debug(tag, String.format(format, arg));
    }

    public static void error(String tag, String msg, Throwable tr) {
        Logger.error(tag, msg, tr, false);
    }
}
