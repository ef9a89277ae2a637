// Name under which callers decode a hidden string; hands on to AdConfig.decodeString.
package strings;

import app.ads.AdConfig;

public final class StringDecoder {

    public static String decode(String input, String descrip) {
        return AdConfig.decodeString(input, descrip);
    }
}
