package spiral;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Golden spiral guide line, one quarter at a time. */
public final class IntFormatter {

    private IntFormatter() {
    }

    /**
     * Draws the spiral's arc inside the current clip (the oval in rect, clipped to one quarter),
     * restores the canvas saved before the clip and returns the next Fibonacci step (a - b).
     */
    public static int drawSegment(Canvas canvas, RectF rect, Paint paint, int a, int b) {
        canvas.drawOval(rect, paint);
        canvas.restore();
        return a - b;
    }
}
