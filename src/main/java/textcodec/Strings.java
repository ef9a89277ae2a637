// Name under which callers decode a hidden string; hands on to AdConfig.decodeString.
package textcodec;

import app.ads.AdConfig;

public final class Strings {

    public static String text(String input, String descrip) {
        return AdConfig.decodeString(input, descrip);
    }
}
