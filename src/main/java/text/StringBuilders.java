// Name under which a caller starts a string builder with two parts; hands on to StringBuilderUtils.
package text;

public final class StringBuilders {

    public static StringBuilder of(String first, String second) {
        return StringBuilderUtils.newBuilder(first, second);
    }
}
