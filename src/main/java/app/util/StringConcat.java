// Name under which callers append a value and a hidden string; hands on to textutil.StringHelper.
package app.util;

import textutil.StringHelper;

public final class StringConcat {

    public static String build(StringBuilder builder, String value, String input, String descrip) {
        return StringHelper.concat(builder, value, input, descrip);
    }
}
