// Name under which callers decode a hidden string; hands on to AdConfig.decodeString.
package util;

import app.ads.AdConfig;

public final class Util {

    public static String m(String input, String descrip) {
        return AdConfig.decodeString(input, descrip);
    }
}
