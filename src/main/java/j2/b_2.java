// Name under which callers append a value and a hidden string; hands on to textutil.StringHelper.
package j2;

import textutil.StringHelper;

public final class b_2 {

    public static String b(StringBuilder builder, String value, String input, String descrip) {
        return StringHelper.concat(builder, value, input, descrip);
    }
}
