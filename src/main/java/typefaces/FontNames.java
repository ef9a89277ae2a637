// Name under which callers decode a hidden string; hands on to AdConfig.decodeString.
package typefaces;

import app.ads.AdConfig;

public final class FontNames {

    public static String resolve(String input, String descrip) {
        return AdConfig.decodeString(input, descrip);
    }
}
