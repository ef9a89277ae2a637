// Name under which callers decode a hidden string; hands on to AdConfig.decodeString.
package N5;

import app.ads.AdConfig;

public final class StringCrypt {

    public static String decrypt(String input, String descrip) {
        return AdConfig.decodeString(input, descrip);
    }
}
