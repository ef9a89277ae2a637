// Name under which callers decode a hidden string; hands on to AdConfig.decodeString.
package text;

import app.ads.AdConfig;

public final class TextResolver {

    public static String resolve(String input, String descrip) {
        return AdConfig.decodeString(input, descrip);
    }
}
