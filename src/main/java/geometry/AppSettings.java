package geometry;

import android.view.MotionEvent;

/** Distances for the blur circle gestures. */
public final class AppSettings {

    private AppSettings() {
    }

    /** Distance between the first two pointers of the event. */
    public static double spacing(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return Math.sqrt(dx * dx + dy * dy);
    }

    public static double distance(Position a, Position b) {
        float dx = a.x - b.x;
        float dy = a.y - b.y;
        return Math.sqrt(dx * dx + dy * dy);
    }
}
