// Name under which callers decode a hidden string, append one to a value, or replace text;
// hands on to AdConfig.decodeString, textutil.StringHelper and StringUtils.
package text;

import app.ads.AdConfig;
import textutil.StringHelper;

public final class Strings {

    public static String decode(String input, String descrip) {
        return AdConfig.decodeString(input, descrip);
    }

    public static String join(String input, String descrip) {
        return AdConfig.decodeString(input, descrip);
    }

    public static String concat(StringBuilder builder, String value, String input, String descrip) {
        return StringHelper.concat(builder, value, input, descrip);
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringUtils.replace(text, oldValue, newValue, ignoreCase, mask);
    }
}
