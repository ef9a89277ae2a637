// Name under which callers decode a hidden string or append one to a value; hands on to
// AdConfig.decodeString and textutil.StringHelper.
package text;

import app.ads.AdConfig;
import textutil.StringHelper;

public final class TextUtil {

    public static String concat(String input, String descrip) {
        return AdConfig.decodeString(input, descrip);
    }

    public static String append(StringBuilder builder, String value, String input, String descrip) {
        return StringHelper.concat(builder, value, input, descrip);
    }
}
