// Finishes a string with a hidden part (decoded through AdConfig.decodeString) and an int.
package format;

import app.ads.AdConfig;

public final class IntFormatter {

    public static String format(String input, String descrip, StringBuilder builder, int value) {
        return builder.append(AdConfig.decodeString(input, descrip)).append(value).toString();
    }
}
