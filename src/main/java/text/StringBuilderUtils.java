// Starts a string builder with two parts, or appends a hidden string (decoded through
// AdConfig.decodeString) and an int to a log message, logs it and starts the next one.
package text;

import androidx.appcompat.widget.u0_2;

import app.ads.AdConfig;

public final class StringBuilderUtils {

    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder appendLabeled(String input, String descrip, StringBuilder builder, int value, String tag) {
        return u0_2.d(builder.append(AdConfig.decodeString(input, descrip)), value, tag);
    }
}
