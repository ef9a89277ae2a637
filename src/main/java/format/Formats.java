package format;

// The names of the recorder's output kinds, for the log: a file (1) or a content uri (2).
public final class Formats {
    private Formats() {
    }

    public static String nameOf(int type) {
        return type == 1 ? "file" : type == 2 ? "uri" : "none";
    }
}
