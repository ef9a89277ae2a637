// String joins under the name callers use; hands on to androidx.appcompat.widget.v and
// AdConfig.decodeString for the hidden part.
package strings;

import androidx.appcompat.widget.v;

import app.ads.AdConfig;

public final class StringUtils {

    public static String concat(String first, String second) {
        return v.f(first, second);
    }

    public static String concat(String input, String descrip, String value, String suffix, StringBuilder builder) {
        return builder.append(AdConfig.decodeString(input, descrip)).append(value).append(suffix).toString();
    }
}
