// Name under which a caller decodes a hidden string; hands on to AdConfig.decodeString.
package N5;

import app.ads.AdConfig;

public final class PrefsUtil {

    public static String getString(String input, String descrip) {
        return AdConfig.decodeString(input, descrip);
    }
}
