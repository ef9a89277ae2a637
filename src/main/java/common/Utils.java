// Name under which the matting code decodes hidden strings and reaches the application context;
// hands on to AdConfig.decodeString and lib.commons.utils.AppContext.
package common;

import android.content.Context;

import app.ads.AdConfig;
import lib.commons.utils.AppContext;

public final class Utils {

    public static String decode(String input, String descrip) {
        return AdConfig.decodeString(input, descrip);
    }

    public static Context appContext() {
        return AppContext.getContext();
    }
}
