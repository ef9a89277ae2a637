// The short tick the editor's sliders vibrate with when they pass their middle.
package feedback;

public final class Haptics {
    public static long pattern() {
        return 20L;
    }
}
