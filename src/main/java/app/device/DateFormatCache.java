/*
 * Caches SimpleDateFormat objects per pattern in a per-thread map, so each thread formats with its
 * own instances. getFormat builds a format on first use of a pattern on that thread, and the
 * format methods route through it.
 */
package app.device;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** SimpleDateFormat instances per pattern, cached per thread (the class is not thread-safe). */
public class DateFormatCache {
    public static final ThreadLocal<Map<String, SimpleDateFormat>> FORMATS = new ThreadLocal<Map<String, SimpleDateFormat>>() {
        @Override
        protected Map<String, SimpleDateFormat> initialValue() {
            return new HashMap<>();
        }
    };

    public static SimpleDateFormat getFormat(String pattern) {
        Map<String, SimpleDateFormat> formats = FORMATS.get();
        SimpleDateFormat format = formats.get(pattern);
        if (format == null) {
            // The default locale is captured at creation; a format cached earlier keeps its locale
            // after Locale.setDefault changes.
            format = new SimpleDateFormat(pattern, Locale.getDefault());
            formats.put(pattern, format);
        }
        return format;
    }

    public static String format(long millis, String pattern) {
        return getFormat(pattern).format(new Date(millis));
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }
}
