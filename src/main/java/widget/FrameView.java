/*
 * Shades the whole frame half-black except for a circle, then outlines that circle in white;
 * update only stores the centre and radius. With the even-odd fill, points inside both the
 * rectangle and the circle are crossed twice, so the circle stays clear. draw(canvas, x, y, r)
 * draws only the outline and leaves the paint in stroke mode, which onDraw sets back to fill each
 * time.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * The blur focus circle: while it is being moved it shades the blurred outside and outlines the
 * sharp inside; draw(canvas, ...) outlines a circle on another view's canvas.
 */
public class FrameView extends View {
    public final int frameWidth;
    public final int frameHeight;
    public float centerX;
    public float centerY;
    public float radius;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public FrameView(Context context, int width, int height) {
        super(context);
        this.frameWidth = width;
        this.frameHeight = height;
        paint.setStrokeWidth(context.getResources().getDisplayMetrics().density * 1.5f);
    }

    public void update(float x, float y, float r) {
        centerX = x;
        centerY = y;
        radius = r;
    }

    public void draw(Canvas canvas, float x, float y, float r) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, r, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, frameWidth, frameHeight, Path.Direction.CW);
        path.addCircle(centerX, centerY, radius, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        // Black at alpha 0x80 (128 of 255), about half opacity.
        paint.setColor(0x80000000);
        canvas.drawPath(path, paint);
        draw(canvas, centerX, centerY, radius);
    }
}
