// Name under which a caller finishes a string with a hidden part and an int; hands on to
// format.IntFormatter.
package v;

import format.IntFormatter;

public final class Texts {

    public static String build(int value, String input, String descrip, StringBuilder builder) {
        return IntFormatter.format(input, descrip, builder, value);
    }
}
