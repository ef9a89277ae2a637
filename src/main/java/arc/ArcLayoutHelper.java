package arc;

// The value of the circular progress bar's direction attribute for each arc start position
// (1 left, 2 top, 3 right, 4 bottom).
public final class ArcLayoutHelper {

    private ArcLayoutHelper() {
    }

    public static int getAttrValue(int mode) {
        return mode;
    }
}
