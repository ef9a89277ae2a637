// Name under which callers decode a hidden string; hands on to AdConfig.decodeString.
package text;

import app.ads.AdConfig;

public final class Texts {

    public static String join(String input, String descrip) {
        return AdConfig.decodeString(input, descrip);
    }

    public static String combine(String input, String descrip) {
        return AdConfig.decodeString(input, descrip);
    }
}
