/*
 * Draws a circular progress ring. A full stroked circle in insideColor forms the track, and an arc
 * in outsideColor sweeps progress/maxProgress of 360 degrees on top of it; both use progressWidth
 * and one shared Paint. Styled attributes supply the initial values, with defaults. onMeasure
 * sizes the view to the ring unless the size is exact, and setProgress clamps the value and
 * schedules a redraw.
 */
package galdator.hd.camera.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.ads.AdConfig;
import app.compat.CompatHelper;

import androidx.core.content.ContextCompat;

import arc.ArcLayoutHelper;

import galdator.hd.camera.R;

public class CustomCircleProgressBar extends View {


    public int outsideColor;//外圆颜色
    public float outsideRadius;//外圆半径
    public int insideColor;//内圆颜色
    public float progressWidth;//外圆弧的宽度
    public final RectF arcBounds;//画圆所在的矩形区域
    public final Paint paint;
    public float progress;//进度
    public int maxProgress;//最大进度
    /**
     * Read once from attribute index 0 (default 1); onDraw matches it to choose the arc's start
     * angle.
     */
    public final int arcMode;


    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Each getter below reads by position within circularProgressAttrs, so the indices must
        // follow that array's order.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, CompatHelper.circularProgressAttrs, 0, 0);

        outsideColor = typedArray.getColor(3, ContextCompat.getColor(getContext(),R.color.red_fc2048));
        outsideRadius = typedArray.getDimension(4, context.getResources().getDimensionPixelSize(R.dimen.dp_33));
        insideColor = typedArray.getColor(1, 0);

        // One extra pixel is added to the stroke width, whether it comes from the attribute or the
        // dp_5 default.
        progressWidth = typedArray.getDimension(6, context.getResources().getDimensionPixelSize(R.dimen.dp_5)) + 1;
        progress = typedArray.getFloat(5, 0);
        // A maximum of 15 is used when the attribute is absent.
        maxProgress = typedArray.getInt(2, 15);
        arcMode = typedArray.getInt(0, 1);
        typedArray.recycle();

        paint = new Paint();
        arcBounds = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The vertical centre also uses width/2, so the ring sits centred only when the view is
        // square.
        float center = getWidth() / 2.0F;

        //画内圆
        paint.setColor(insideColor);
        // STROKE style draws insideColor as a ring, not a filled disc, giving the arc a track to
        // run along.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressWidth);
        paint.setAntiAlias(true);
        canvas.drawCircle(center, center, outsideRadius, paint);

        //画圆弧
        paint.setColor(outsideColor);
        // The arc's bounds use the same centre and radius as the track circle, so the arc lies
        // exactly over it.
        arcBounds.set(center - outsideRadius, center - outsideRadius, center + outsideRadius, center + outsideRadius);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // 按 arcMode 查找起始位置，找不到时取 3
        int startMode = 3;
        for (int mode : com.google.android.gms.internal.ads.a_2.a()) {
            if (ArcLayoutHelper.getAttrValue(mode) == arcMode) {
                startMode = mode;
                break;
            }
        }
        // Example: with progress 5 and maxProgress 15, the sweep is 5/15 × 360 = 120 degrees from
        // the chosen start angle.
        canvas.drawArc(arcBounds, com.google.android.gms.internal.ads.a_2.c(startMode), progress / maxProgress * 360.0f, false, paint);

        // The Paint is reused, so the cap is reset to keep the next frame's track circle from
        // inheriting the round cap.
        paint.setStrokeCap(Paint.Cap.BUTT);
    }

    public int getInsideColor() {
        return insideColor;
    }

    /**
     * Progress and its maximum are read and written under the view's lock, together with
     * setProgress and setMaxProgress.
     */
    public synchronized int getMaxProgress() {
        return maxProgress;
    }


    public int getOutsideColor() {
        return outsideColor;
    }

    public float getOutsideRadius() {
        return outsideRadius;
    }

    public synchronized float getProgress() {
        return progress;
    }

    public float getProgressWidth() {
        return progressWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            // With an AT_MOST or UNSPECIFIED spec, the size is the diameter plus the stroke; for
            // example, radius 33 px and stroke 6 px give 72 px.
            width = (int) (outsideRadius * 2 + progressWidth);
        }

        int height = MeasureSpec.getSize(heightMeasureSpec);
        int mode2 = MeasureSpec.getMode(heightMeasureSpec);
        if (mode2 != MeasureSpec.EXACTLY) {
            height = (int) (outsideRadius * 2 + progressWidth);
        }
        setMeasuredDimension(width, height);
    }

    public void setInsideColor(int insideColor) {
        this.insideColor = insideColor;
    }

    public synchronized void setMaxProgress(int maxProgress) {
        // Negative values throw; zero is accepted.
        if (maxProgress < 0)
            throw new IllegalArgumentException(AdConfig.decodeString("",""));
        this.maxProgress = maxProgress;
    }


    public void setOutsideColor(int outsideColor) {
        this.outsideColor = outsideColor;
    }

    /**
     * Radius and width setters neither invalidate nor request layout, so a change appears only on
     * the next redraw or measure.
     */
    public void setOutsideRadius(float outsideRadius) {
        this.outsideRadius = outsideRadius;
    }

    public synchronized void setProgress(int progress) {
        if (progress < 0) throw new IllegalArgumentException(AdConfig.decodeString("",""));

        // Values above the maximum are clamped; for example, 20 with a maximum of 15 stores 15.
        if(progress > maxProgress) progress = maxProgress;

        // A redraw is requested only when the value changes. postInvalidate schedules it on the UI
        // thread, so this may be called from another thread.
        if (this.progress != progress) {
            this.progress = progress;
            postInvalidate();
        }
    }

    public void setProgressWidth(float progressWidth) {
        this.progressWidth = progressWidth;
    }



}
