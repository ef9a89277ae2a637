// Stand-in for the data transport's Encoding (not served): the name of an event payload's encoding.
package app.encoding;

public final class Encoding {
    public final String name;

    private Encoding(String name) {
        this.name = name;
    }

    public static Encoding of(String name) {
        return new Encoding(name);
    }
}
