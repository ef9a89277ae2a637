/*
 * Builds short log strings from ints, labels and flags. The int-only methods pass the value to
 * IntFormatter.format with a new StringBuilder on each call. The other methods join text returned
 * by AdConfig.decodeString with their arguments through string concatenation. A static initializer
 * runs once, when the class is first initialized, before any method here can run. Nothing is
 * cached, so every call decodes its pieces again, and each result follows directly from what
 * decodeString and IntFormatter return.
 */
package app.camera3;

import app.ads.AdConfig;
import format.IntFormatter;

/**
 * Holds only static members and keeps no instance state, so calls share no fields apart from the
 * constant.
 */
public class LogMessages {
    /**
     * A compile-time constant, so the compiler copies 0 into each place that reads it; reading
     * ZERO alone does not initialize the class or run the static block below.
     */
    public static final int ZERO = 0;

    static {
        // Each call below gets a pair of arguments and its return value is dropped, so only what
        // decodeString does while running has any effect; the block runs a single time, on first
        // initialization, so that work is finished before the first message is built.
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
    }

    /**
     * Returns whatever IntFormatter.format produces; the new StringBuilder on each call means no
     * buffer is shared between calls, so overlapping calls cannot mix their output.
     */
    public static String toIntMessage(int value) {
        return IntFormatter.format("", "", new StringBuilder(), value);
    }

    /**
     * Passes the same arguments to IntFormatter.format as toIntMessage and toIntString, so for the
     * same int all three return what the formatter gives for it.
     */
    public static String toIntLabel(int value) {
        return IntFormatter.format("", "", new StringBuilder(), value);
    }

    /**
     * Concatenation turns the CharSequence into text with String.valueOf, so a null value shows as
     * the text null instead of throwing, and a StringBuilder argument adds its contents as they
     * are at the time of the call.
     */
    public static String withPrefix(CharSequence value) {
        return AdConfig.decodeString("", "") + value;
    }

    /**
     * The order is decoded piece, prefix, decoded piece, then the int in decimal; for example,
     * prefix "cam" with value -7 gives the first piece, then "cam", then the second piece, then
     * "-7".
     */
    public static String withPrefixAndInt(CharSequence prefix, int value) {
        return AdConfig.decodeString("", "") + prefix + AdConfig.decodeString("", "") + value;
    }

    /**
     * The boolean is added as the word true or false, so label "x", value 3 and flag false give
     * piece one + "x" + piece two + "3" + piece three + "false".
     */
    public static String withPrefixIntAndFlag(CharSequence label, int value, boolean flag) {
        return AdConfig.decodeString("", "") + label + AdConfig.decodeString("", "") + value + AdConfig.decodeString("", "") + flag;
    }

    /**
     * Same layout as withPrefixAndInt, with two decoded pieces placed around the prefix; the
     * decodeString calls run left to right before the int is added.
     */
    public static String withIntSuffix(CharSequence prefix, int value) {
        return AdConfig.decodeString("", "") + prefix + AdConfig.decodeString("", "") + value;
    }

    /**
     * Built the same way as withIntSuffix; a negative int keeps its minus sign because
     * concatenation writes it with Integer.toString.
     */
    public static String withIntTag(CharSequence prefix, int value) {
        return AdConfig.decodeString("", "") + prefix + AdConfig.decodeString("", "") + value;
    }

    /**
     * Like withPrefix, the decoded piece comes first and the argument follows, and a null argument
     * becomes the text null.
     */
    public static String withLabel(CharSequence value) {
        return AdConfig.decodeString("", "") + value;
    }

    /**
     * The int reaches the formatter unchanged; any padding or grouping comes from IntFormatter
     * alone.
     */
    public static String toIntString(int value) {
        return IntFormatter.format("", "", new StringBuilder(), value);
    }

    /**
     * A single decoded piece goes before the argument, with nothing added after it.
     */
    public static String withDetail(CharSequence prefix) {
        return AdConfig.decodeString("", "") + prefix;
    }
}
