// Name under which callers append a value and a hidden string; hands on to textutil.StringHelper.
package strings;

import textutil.StringHelper;

public final class TextHelper {

    public static String concat(StringBuilder builder, String value, String input, String descrip) {
        return StringHelper.concat(builder, value, input, descrip);
    }
}
