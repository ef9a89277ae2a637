/*
 * Draws four corner marks around a circle stored by update, with the same bitmap at each corner,
 * or small squares when no bitmap is set. State 0 uses the pressed bitmap when one is set and
 * paints red. Any other state uses the normal icon and white.
 */
package widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The four corner handles around the blur circle (where CornerIndicator.findCornerAt picks them
 * up): the icon, or the pressed icon in state 0 (while adjusting); plain squares without icons.
 */
public class CornerIconView extends View {
    public final int frameWidth;
    public final int frameHeight;
    public int state = 1;
    public float centerX;
    public float centerY;
    public float radius;
    public Bitmap icon;
    public Bitmap iconPressed;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CornerIconView(Context context, int width, int height) {
        super(context);
        this.frameWidth = width;
        this.frameHeight = height;
    }

    /**
     * Only stores the values; nothing here invalidates the view, so a redraw must be requested to
     * show them.
     */
    public void update(int state, float x, float y, float r, Bitmap icon, Bitmap iconPressed) {
        this.state = state;
        this.centerX = x;
        this.centerY = y;
        this.radius = r;
        this.icon = icon;
        this.iconPressed = iconPressed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float extra = 10 * density;
        float box = 24 * density;
        // Marks sit 10 dp outside the circle's bounding square, and the right and bottom ones are
        // pulled in by the 24 dp box so a box-wide icon ends at that edge. At density 2 with
        // center (200, 200) and r 50, left and top are 130 and right and bottom are 222, so an
        // icon there ends at 270.
        float left = centerX - radius - extra;
        float top = centerY - radius - extra;
        float right = centerX + radius + extra - box;
        float bottom = centerY + radius + extra - box;
        float[][] corners = { { left, top }, { right, top }, { left, bottom }, { right, bottom } };
        Bitmap bitmap = state == 0 && iconPressed != null ? iconPressed : icon;
        paint.setColor(state == 0 ? Color.RED : Color.WHITE);
        for (float[] corner : corners) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, corner[0], corner[1], paint);
            } else {
                // Without a bitmap each mark is a square one third of the box, 8 dp on a side.
                canvas.drawRect(corner[0], corner[1], corner[0] + box / 3, corner[1] + box / 3, paint);
            }
        }
    }
}
