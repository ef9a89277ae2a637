// Shortened string-join helpers the program calls (not part of AppCompat); the hidden parts are
// decoded through AdConfig.decodeString.
package androidx.appcompat.widget;

import app.ads.AdConfig;

public final class v {

    public static String e(String text, int value) {
        return text + value;
    }

    public static String f(String first, String second) {
        return first + second;
    }

    public static String g(String input, String descrip, String value, String input2, String descrip2) {
        return AdConfig.decodeString(input, descrip) + value + AdConfig.decodeString(input2, descrip2);
    }

    public static String h(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
