package util;

/** Reads the update availability and install status of Play Core's update info. */
public final class UpdateInfoUtils {
    private UpdateInfoUtils() {
    }

    /** An update the store offers (availability 2). */
    public static boolean isUpdateAvailable(h8.a_2 info) {
        return info.b == 2;
    }

    /** An update that finished downloading and waits to be installed (install status 11). */
    public static boolean isUpdateReady(h8.a_2 info) {
        return info.c == 11;
    }
}
