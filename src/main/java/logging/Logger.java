/*
 * Every static and instance entry point, whatever its name, funnels into write with a fixed
 * priority and a report flag, so adding a variant only means choosing those two. write builds the
 * text once, prints it to logcat, appends a timestamped copy to the buffer, and for report lines
 * writes once more through the shared instance under the Report tag. The instance methods are
 * those report-trail writes: they use INFO or ERROR and pass report as false, which keeps write
 * from recursing.
 */
package logging;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// The app's log, on android.util.Log. Debug and info lines print only while debugEnabled is on;
// every line is also kept in logBuffer while one is set. "report" lines also go to the report
// trail, the instance that getInstance() returns.
public class Logger {
    /**
     * Public and mutable; it gates only logcat output below WARN, never the buffer.
     */
    public static boolean debugEnabled = true;
    /**
     * Null until some caller sets it; StringBuffer's synchronized appends let several threads
     * share it.
     */
    public static StringBuffer logBuffer;

    private static final String REPORT_TAG = "Report";
    private static final String WORK_TAG_PREFIX = "WM-";
    private static final int MAX_TAG_LENGTH = 23;
    private static final Logger INSTANCE = new Logger();

    protected Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    /**
     * Cuts to 23 characters: a 25-character tag gives 28 with the prefix, trimmed to the prefix
     * plus the tag's first 20.
     */
    public static String tagWithPrefix(String tag) {
        String prefixed = WORK_TAG_PREFIX + tag;
        return prefixed.length() > MAX_TAG_LENGTH ? prefixed.substring(0, MAX_TAG_LENGTH) : prefixed;
    }

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg, null, false);
    }

    public static void d(String tag, String msg) {
        write(Log.DEBUG, tag, msg, null, false);
    }

    public static void log(String tag, String msg) {
        write(Log.DEBUG, tag, msg, null, false);
    }

    public static void log(String tag, String msg, boolean report) {
        write(Log.DEBUG, tag, msg, null, report);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg, null, false);
    }

    public static void info(String tag, String msg, boolean report) {
        write(Log.INFO, tag, msg, null, report);
    }

    public static void logInfo(String tag, String msg) {
        write(Log.INFO, tag, msg, null, false);
    }

    public static void i(String tag, String msg, boolean report) {
        write(Log.INFO, tag, msg, null, report);
    }

    public static void i(String tag, String msg, Throwable tr, boolean report) {
        write(Log.INFO, tag, msg, tr, report);
    }

    public static void warn(String tag, String msg, boolean report) {
        write(Log.WARN, tag, msg, null, report);
    }

    public static void warning(String tag, String msg, boolean report) {
        write(Log.WARN, tag, msg, null, report);
    }

    public static void logWarning(String tag, String msg, boolean report) {
        write(Log.WARN, tag, msg, null, report);
    }

    public static void w(String tag, String msg) {
        write(Log.WARN, tag, msg, null, false);
    }

    public static void error(String tag, String msg, Throwable tr, boolean report) {
        write(Log.ERROR, tag, msg, tr, report);
    }

    public static void e(String tag, String msg, Throwable tr, boolean report) {
        write(Log.ERROR, tag, msg, tr, report);
    }

    public static void logError(String tag, String msg) {
        write(Log.ERROR, tag, msg, null, false);
    }

    public static void logError(String tag, String msg, Throwable tr, boolean report) {
        write(Log.ERROR, tag, msg, tr, report);
    }

    public static void logException(String tag, String msg, Throwable tr, boolean report) {
        write(Log.ERROR, tag, msg, tr, report);
    }

    public void log(String msg) {
        record(msg);
    }

    public void info(String msg) {
        record(msg);
    }

    public void report(String msg) {
        record(msg);
    }

    /**
     * INFO priority, so with debugEnabled off these lines reach only the buffer.
     */
    public void record(String msg) {
        write(Log.INFO, REPORT_TAG, msg, null, false);
    }

    public void logException(Throwable tr) {
        recordException(tr);
    }

    public void logThrowable(Throwable tr) {
        recordException(tr);
    }

    public void recordException(Throwable tr) {
        write(Log.ERROR, REPORT_TAG, null, tr, false);
    }

    private static void write(int priority, String tag, String msg, Throwable tr, boolean report) {
        // With no throwable a null msg becomes the text null; with one, the stack trace follows
        // msg on its own line, or stands alone when msg is null.
        String text = tr == null ? String.valueOf(msg)
                : msg == null ? Log.getStackTraceString(tr) : msg + '\n' + Log.getStackTraceString(tr);
        if (priority >= Log.WARN || debugEnabled) {
            Log.println(priority, tag, text);
        }
        // Read into a local so a concurrent reset to null between the check and the append cannot
        // throw.
        StringBuffer buffer = logBuffer;
        if (buffer != null) {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            // The level letter comes from priority minus VERBOSE: WARN (5) minus VERBOSE (2) is 3,
            // picking W.
            buffer.append(time).append(' ').append("VDIWE".charAt(priority - Log.VERBOSE)).append('/')
                    .append(tag).append(": ").append(text).append('\n');
        }
        if (report) {
            // With a throwable only its stack trace reaches the trail, not msg.
            if (tr != null) {
                INSTANCE.recordException(tr);
            } else {
                INSTANCE.record(tag + ": " + msg);
            }
        }
    }
}
