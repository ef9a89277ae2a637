package mediautil;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.format.DateUtils;
import android.text.format.Formatter;

import java.io.File;
import java.util.Locale;

import app.device.SdkVersion;
import lib.commons.utils.AppContext;

/**
 * Media helpers of the gallery: the item types of the lists, sizes, play times and day titles,
 * and whether a MediaStore row's file may be shown.
 */
public final class DebugSwitch {
    private DebugSwitch() {
    }

    // Item types 0, 1 and 2 are photos (plain, larger than the texture limit, special mime type), 3 is a video.
    public static boolean isImage(int type) {
        return type == 0 || type == 1 || type == 2;
    }

    public static boolean isVideo(int type) {
        return type == 3;
    }

    public static boolean isImageType(int type) {
        return isImage(type);
    }

    public static boolean isVideoType(int type) {
        return isVideo(type);
    }

    public static String formatSize(long bytes) {
        return Formatter.formatFileSize(AppContext.getContext(), bytes);
    }

    // A play position (elapsed = true) counts whole seconds passed; a length rounds to the nearest second.
    public static String formatDuration(int millis, boolean elapsed) {
        long seconds = elapsed ? millis / 1000L : (millis + 500L) / 1000L;
        long hours = seconds / 3600;
        long minutes = seconds / 60 % 60;
        long secs = seconds % 60;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    // Bit 2 of defaults: elapsed = false.
    public static String formatDuration(int millis, boolean elapsed, int defaults) {
        return formatDuration(millis, (defaults & 2) == 0 && elapsed);
    }

    public static String formatDuration(int millis) {
        return formatDuration(millis, false);
    }

    public static String formatTime(int millis, boolean elapsed) {
        return formatDuration(millis, elapsed);
    }

    public static String formatDate(Context context, long millis) {
        return DateUtils.formatDateTime(context, millis,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_WEEKDAY);
    }

    public static String formatDay(Context context, long millis) {
        return formatDate(context, millis);
    }

    // Below Android 10 the file itself must be readable; from 10 on MediaStore grants access by uri.
    public static boolean checkRight(ContentResolver contentResolver, Uri uri, String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        return SdkVersion.isQOrLater() || new File(path).canRead();
    }
}
