/*
 * Builds log and event text out of decoded string pieces. Each method appends what
 * AdConfig.decodeString returns for an (intern, str) pair, plus the given values, to the caller's
 * StringBuilder. The result is then sent to Logger, returned, or passed to EventReporter. The
 * builder is never cleared, so whatever the caller already put in it becomes a prefix and the
 * appended text stays in it afterwards.
 */
package app.callbacks;

import app.ads.AdConfig;
import app.tracker.EventReporter;
import logging.Logger;

public final class LogHelper {
    /**
     * The int is appended after the decoded text, so a builder holding "a" with 7 logs "a" +
     * decoded text + "7" under tag str2.
     */
    public static void appendAndLog(String intern, String str, StringBuilder sb, int i, String str2) {
        sb.append(AdConfig.decodeString(intern, str));
        sb.append(i);
        Logger.log(str2, sb.toString());
    }

    public static void log(String intern, String str, StringBuilder sb, Object value, String str2) {
        sb.append(AdConfig.decodeString(intern, str));
        sb.append(value);
        Logger.log(str2, sb.toString());
    }

    /**
     * Nothing is logged, and the same builder is returned so the caller can keep appending before
     * logging.
     */
    public static StringBuilder appendInt(String intern, String str, StringBuilder sb, int i, String str2) {
        sb.append(AdConfig.decodeString(intern, str));
        sb.append(i);
        return sb;
    }

    /**
     * Appends in the order decoded text, first, second decoded text, second, then logs the whole
     * builder under tag.
     */
    public static void logValues(String intern, String str, StringBuilder sb, Object first, String intern2,
            String str2, Object second, String tag) {
        sb.append(AdConfig.decodeString(intern, str));
        sb.append(first);
        sb.append(AdConfig.decodeString(intern2, str2));
        sb.append(second);
        Logger.log(tag, sb.toString());
    }

    /**
     * The full builder text becomes the third argument of reportEvent, while category and action
     * pass through unchanged.
     */
    public static void logEvent(String intern, String str, StringBuilder sb, Object value, EventReporter reporter,
            String category, String action) {
        sb.append(AdConfig.decodeString(intern, str));
        sb.append(value);
        reporter.reportEvent(category, action, sb.toString());
    }

    /**
     * No builder is involved here, and the decoded text is passed as the action between category
     * and label.
     */
    public static void track(String intern, String str, EventReporter reporter, String category, String label) {
        reporter.reportEvent(category, AdConfig.decodeString(intern, str), label);
    }
}
