// Appends a value and then a hidden string (decoded through AdConfig.decodeString) to a builder.
package textutil;

import app.ads.AdConfig;

public final class StringHelper {

    public static String concat(StringBuilder builder, String value, String input, String descrip) {
        return builder.append(value).append(AdConfig.decodeString(input, descrip)).toString();
    }
}
