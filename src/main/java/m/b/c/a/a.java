// Name under which a caller joins two strings onto a builder; hands on to androidx.appcompat.widget.v.
package m.b.c.a;

import androidx.appcompat.widget.v;

public final class a {

    public static String n(StringBuilder builder, String value, String suffix) {
        return v.h(builder, value, suffix);
    }
}
