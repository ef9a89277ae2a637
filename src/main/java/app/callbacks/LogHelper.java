package app.callbacks;

import app.ads.AdConfig;
import logging.Logger;

public final class LogHelper {
    /**
     * The builder keeps any earlier content, and all of it is logged under str2.
     */
    public static void appendAndLog(String intern, String str, StringBuilder sb, int i, String str2) {
        sb.append(AdConfig.decodeString(intern, str));
        sb.append(i);
        Logger.log(str2, sb.toString());
    }
}
