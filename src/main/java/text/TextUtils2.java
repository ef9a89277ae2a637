// Kotlin text functions called with their default-argument masks; hands on to kotlin.text.
package text;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Each method takes a bit mask whose set bits replace an argument with its Kotlin default before
 * delegating to kotlin.text: bit 2 stands for the first optional parameter and bit 4 for the
 * second, so the same bit means a different parameter from method to method.
 */
public final class TextUtils2 {

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /**
     * With bit 2 set, the search starts at the last index of text, so the whole string is searched
     * backwards. For example, mask 6 on "a.b.c" with "." returns 3 whatever startIndex and
     * ignoreCase were passed.
     */
    public static int lastIndexOf$default(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = StringsKt.getLastIndex(text);
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.lastIndexOf(text, string, startIndex, ignoreCase);
    }

    /**
     * Bit 2 resets startIndex to 0, so the search covers the whole text. For example, mask 6 on
     * "a.b" with "." returns 1.
     */
    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }

    public static int indexOfChar(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.indexOf(text, c, startIndex, ignoreCase);
    }

    /**
     * Here ignoreCase is the only optional parameter, so it sits on bit 2, not bit 4.
     */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.contains(text, other, ignoreCase);
    }

    /**
     * A limit of 0 returns every piece. For example, "a,b,c" split on "," with mask 6 gives [a, b,
     * c]; with mask 2 and limit 2 it gives [a, "b,c"].
     */
    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        if ((mask & 4) != 0) {
            limit = 0;
        }
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }

    public static List<String> split(CharSequence text, char[] delimiters, boolean ignoreCase, int limit, int mask) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        if ((mask & 4) != 0) {
            limit = 0;
        }
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }

    /**
     * Same result as the char-array split; only the name differs.
     */
    public static List<String> splitByChars(CharSequence text, char[] delimiters, boolean ignoreCase, int limit, int mask) {
        return split(text, delimiters, ignoreCase, limit, mask);
    }

    /**
     * Returns the part of text before the last delimiter. Bit 2 makes text itself the result when
     * the delimiter is absent, so "photo.jpg" with "." gives "photo" and "photo" gives "photo".
     */
    public static String removeSuffix(String text, String delimiter, String missingDelimiterValue, int mask) {
        if ((mask & 2) != 0) {
            missingDelimiterValue = text;
        }
        return StringsKt.substringBeforeLast(text, delimiter, missingDelimiterValue);
    }
}
