package widget;

/** Maps a food filter code (catalog.Formats) to the preset id stored and applied (0 = none). */
public final class ArcLayoutHelper {

    private ArcLayoutHelper() {
    }

    public static int idOf(int code) {
        return code - 1;
    }
}
