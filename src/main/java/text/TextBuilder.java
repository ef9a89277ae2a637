// Name under which callers append a value and a hidden string; hands on to textutil.StringHelper.
package text;

import textutil.StringHelper;

public final class TextBuilder {

    public static String append(StringBuilder builder, String value, String input, String descrip) {
        return StringHelper.concat(builder, value, input, descrip);
    }

    public static String join(StringBuilder builder, String value, String input, String descrip) {
        return StringHelper.concat(builder, value, input, descrip);
    }

    public static String build(StringBuilder builder, String value, String input, String descrip) {
        return StringHelper.concat(builder, value, input, descrip);
    }
}
