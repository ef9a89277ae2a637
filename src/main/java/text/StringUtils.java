// Kotlin String replace called with its default-argument mask; hands on to nc.f.
package text;

import nc.f;

public final class StringUtils {

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return f.X(text, oldValue, newValue, ignoreCase, mask);
    }
}
