package paint;

import android.content.Context;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

/** Collage frames: paints the next cell in the given colour. */
public final class GridColors {

    private GridColors() {
    }

    /** Sets the paint to the colour and returns the cell (column or row) of index among count. */
    public static int applyAndColumn(Context context, int colorRes, Paint paint, int index, int count) {
        paint.setColor(ContextCompat.getColor(context, colorRes));
        paint.setStyle(Paint.Style.FILL);
        return index % count;
    }
}
