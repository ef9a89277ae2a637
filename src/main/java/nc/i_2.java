// Kotlin CharSequence contains with its default-argument mask; hands on to text.TextUtils2.
package nc;

import text.TextUtils2;

public final class i_2 {

    public static boolean Z(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return TextUtils2.contains(text, other, ignoreCase, mask);
    }
}
