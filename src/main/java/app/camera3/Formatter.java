package app.camera3;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The stamp texts of the video subtitles: date and time in the forms chosen in the settings, and subtitle times. */
public final class Formatter {
    private Formatter() {
    }

    // The settings' date form values end in the order of their fields; "none" prints nothing.
    public static String formatDate(String form, Date date) {
        if (form.endsWith("none")) {
            return "";
        } else if (form.endsWith("yyyymmdd")) {
            return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(date);
        } else if (form.endsWith("ddmmyyyy")) {
            return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date);
        } else if (form.endsWith("mmddyyyy")) {
            return new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(date);
        }
        return DateFormat.getDateInstance().format(date);
    }

    public static String formatTime(String form, Date date) {
        if (form.endsWith("none")) {
            return "";
        } else if (form.endsWith("12hour")) {
            return new SimpleDateFormat("hh:mm:ss a", Locale.getDefault()).format(date);
        } else if (form.endsWith("24hour")) {
            return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(date);
        }
        return DateFormat.getTimeInstance().format(date);
    }

    // A subtitle time, hours:minutes:seconds,milliseconds from the start of the video.
    public static String formatTimestamp(long millis) {
        long seconds = millis / 1000L;
        return String.format(Locale.US, "%02d:%02d:%02d,%03d", seconds / 3600L, seconds / 60L % 60L, seconds % 60L, millis % 1000L);
    }
}
