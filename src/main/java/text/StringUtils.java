// Kotlin String replace called with its default-argument mask (4: ignoreCase left at false).
package text;

import kotlin.text.StringsKt;

public final class StringUtils {

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }
}
