/*
 * Draws a horizontal slider with a gradient track, a round thumb, an optional dot at the track's
 * midpoint and a numeric label in the side margin. onMeasure fixes the track ends, vertical centre
 * and gradient from the measured size and layout direction. onTouchEvent turns x positions into
 * clamped progress values through updateProgressFromTouch, which pulls values near zero to zero
 * and reports them to the listener. onDraw maps progress back to a thumb position and records
 * atDefault, which the next touch update reads to decide whether pulling to zero vibrates.
 */
package lib.editor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import feedback.Haptics;

import typefaces.FontUtil;

import styles.Attrs;

import util.RtlUtils;
import app.device.DensityUtils;

public class GradientSeekBar extends View {

    public Vibrator vibrator;
    public final int minWidth, minHeight;
    public final int sidePadding;
    public final int thumbRadius, cornerRadius;
    public final int endCircleRadius;
    public final float strokeWidth;
    /**
     * Thin rectangle the track is drawn in, 2 * strokeWidth tall and centred on centerY; refilled
     * on each measure.
     */
    public final RectF trackRect;

    public int startColor;
    public int endColor;

    public final float horizontalPadding;

    public final boolean signedLabel;

    public final int labelTextSize;
    public final int labelColor;

    public int measuredHeight;
    /**
     * Track ends in pixels; both are 0 until the first onMeasure.
     */
    public int startX;
    public int endX;
    public int centerY;

    public final Paint trackPaint;
    public final Paint thumbPaint;
    public final Paint labelPaint;
    public final Paint centerPaint;

    public OnSeekBarChangeListener listener;

    public int progress;
    public int minValue;
    public int maxValue;
    /**
     * Computed once in the constructor as maxValue - minValue, so assigning minValue or maxValue
     * later leaves it unchanged.
     */
    public int range;

    public int trackWidth;

    public boolean showEndCircles = true;

    public GradientSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Values are read from the styleable array by index; dimension defaults are given in dp
        // and converted to pixels.
        TypedArray t = context.obtainStyledAttributes(attrs, Attrs.GradientSeekBar, 0, 0);
        minValue = t.getInt(13, -100);
        maxValue = t.getInt(11, 100);

        startColor = t.getColor(17, Color.WHITE);
        endColor = t.getColor(10, Color.WHITE);

        signedLabel = t.getBoolean(15, true);
        showEndCircles = t.getBoolean(9, true);

        endCircleRadius = (int) t.getDimension(12, DensityUtils.dp(3f));
        thumbRadius = (int) t.getDimension(1, DensityUtils.dp(8f));
        cornerRadius = (int) t.getDimension(3, DensityUtils.dp(6f));

        labelColor = t.getColor(5, Color.WHITE);
        labelTextSize = (int) t.getDimension(6, DensityUtils.dp(14f));
        sidePadding = DensityUtils.dp(54f);

        minWidth = DensityUtils.dp(128f);
        minHeight = DensityUtils.dp(20f);

        strokeWidth = DensityUtils.dp(1f);
        horizontalPadding = DensityUtils.dp(10f);

        float arrowLineLength = DensityUtils.dp(3f);

        // Recycled only after every attribute has been read, since the TypedArray can't be used
        // afterwards.
        t.recycle();

        // Failure to get the vibrator is only logged, leaving the field null.
        try {
            vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        progress = 0;
        range = maxValue - minValue;

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(Color.WHITE);

        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setColor(Color.WHITE);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStrokeWidth(strokeWidth * 2);

        // startX and endX are still 0 here; onMeasure installs a gradient spanning the real track.
        trackPaint.setShader(new LinearGradient(startX, centerY, endX, centerY, startColor, endColor,
                Shader.TileMode.CLAMP));

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(labelColor);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTypeface(FontUtil.load("bold"));

        trackRect = new RectF();
    }

    /**
     * Builds a three-stop gradient with the middle value used directly as the colour at the
     * halfway stop. It spans the current startX..endX, and the next onMeasure replaces it with a
     * two-colour gradient from startColor and endColor.
     */
    public final void setGradientColors(int startColor, int middleColorRes, int endColor) {

        this.startColor = startColor;
        this.endColor = endColor;

        float[] poss = new float[]{0, 0.5f, 1.0f};

        LinearGradient gradient = new LinearGradient(startX, centerY, endX, centerY,
                new int[]{this.startColor, middleColorRes, this.endColor},
                poss,
                Shader.TileMode.CLAMP);

        trackPaint.setShader(gradient);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int desiredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int desiredHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        // The spec size is used only when it is at least the minimum and the mode isn't AT_MOST. A
        // wrap_content width therefore gets minWidth (128dp) however much room the parent offers.
        int width = desiredWidth >= minWidth
                && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.AT_MOST
                ? desiredWidth : minWidth;
        measuredHeight = desiredHeight >= minHeight
                && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.AT_MOST
                ? desiredHeight : minHeight;
        setMeasuredDimension(width, measuredHeight);

        // The wide sidePadding margin holds the label, so it goes on the left in RTL and on the
        // right otherwise.
        if (RtlUtils.isRtl()) {
            startX = sidePadding;
            endX = (int) (width - horizontalPadding);
        } else {
            startX = (int) horizontalPadding;
            endX = (int) (width - sidePadding);
        }

        centerY = (int) (measuredHeight / 2.0f);
        trackRect.set(startX, centerY - strokeWidth, endX, centerY + strokeWidth);
        trackWidth = endX - startX;
        trackPaint.setShader(new LinearGradient(startX, centerY, endX, centerY, startColor, endColor,
                Shader.TileMode.CLAMP));
    }

    /**
     * Set when a gesture starts inside the touch band; move and up events are acted on only while
     * it is true.
     */
    public boolean handledTouch;

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // A press counts only if its y lies inside the band checked here; other presses
                // leave handledTouch false.
                if (y > centerY - thumbRadius && y < centerY + measuredHeight + thumbRadius) {
                    updateProgressFromTouch(x);
                    handledTouch = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (handledTouch) {
                    updateProgressFromTouch(x);
                    Log.e("dev_slide", "mHandledTouch = true");
                }
                break;
            case MotionEvent.ACTION_UP:
                if (handledTouch) {
                    handledTouch = false;
                    if (listener != null) listener.onStopTrackingTouch(this, progress);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (handledTouch) {
                    handledTouch = false;
                }
                break;
        }

        // Returning false for an ignored press tells the framework this view doesn't want the rest
        // of that gesture.
        invalidate();
        return handledTouch;
    }

    public float thumbX;
    public boolean atDefault = true;

    /**
     * Maps x linearly onto minValue..maxValue across trackWidth, measured from endX in RTL. With
     * startX 10, trackWidth 200 and range -100..100, a touch at x 111 gives 101/200 * 200 - 100 =
     * 1, which is later pulled to 0.
     */
    public final void updateProgressFromTouch(int x) {

        int localProgress = -1;
        if (RtlUtils.isRtl()) {
            localProgress = Math.round((endX - x) * 1.0f / trackWidth * range + minValue);
        } else {
            localProgress = Math.round((x - startX) * 1.0f / trackWidth * range + minValue);
        }

        localProgress = localProgress < minValue ? minValue :
                localProgress > maxValue ? maxValue : localProgress;

        // An unchanged value is not reported again, and with no listener the touch doesn't change
        // progress at all.
        if (localProgress == this.progress) return;
        if (this.listener == null) return;

        this.progress = localProgress;

        // Values close to zero snap to zero
        if (Math.abs(localProgress) <= 2 && localProgress != 0) {
            if (!atDefault) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(Haptics.pattern());
                } else {
                    vibrator.vibrate(50);
                }
            }
            setProgress(0);
        }

        // Reports the final value, which is 0 after the pull to zero above.
        this.listener.onProgressChanged(this, this.progress);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint);

        if (showEndCircles) {
            if (RtlUtils.isRtl()) {
                // Marks the track midpoint, which is where 0 sits when minValue and maxValue are
                // symmetric.
                canvas.drawCircle(endX - trackWidth / 2f, centerY, endCircleRadius, centerPaint);
            } else {
                canvas.drawCircle(startX + trackWidth / 2f, centerY, endCircleRadius, centerPaint);
            }
        }

        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        // Offsets by half of ascent plus descent so the text is centred vertically on the track.
        float baseline = centerY - (fm.descent + fm.ascent) / 2;

        String progressText = signedLabel ?
                progress > 0 ? "+" + progress : String.valueOf(progress) :
                String.valueOf(progress);

        if (progress == 0) {
            progressText = String.valueOf(0);
        }

        if (RtlUtils.isRtl()) {
            canvas.drawText(progressText, sidePadding / 2f, baseline, labelPaint);
        } else {
            canvas.drawText(progressText, endX + sidePadding / 2f, baseline, labelPaint);
        }

        // Recorded after drawing so the next touch update knows whether the bar was showing 0 or
        // the minimum.
        atDefault = progressText.equals(String.valueOf(0)) || progressText.equals(String.valueOf(minValue));

        if (RtlUtils.isRtl()) {
            // Inverse of the touch mapping: with minValue -100, range 200, trackWidth 200 and
            // startX 10, progress 0 draws the thumb at 100/200 * 200 + 10 = 110.
            thumbX = endX - Math.round((progress - minValue) * 1.0f / range * trackWidth);
        } else {
            thumbX = Math.round((progress - minValue) * 1.0f / range * trackWidth + startX);
        }

        canvas.drawCircle(thumbX, centerY, thumbRadius, thumbPaint);
    }

    public void setProgress(int progress) {
        // Clamps into minValue..maxValue without notifying the listener; postInvalidate lets it be
        // called from any thread.
        this.progress = progress < minValue ? minValue : progress > maxValue ? maxValue : progress;
        postInvalidate();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setCenterColor(int color) {
        centerPaint.setColor(color);
    }

    /**
     * onProgressChanged fires for each new value while dragging; onStopTrackingTouch fires once on
     * ACTION_UP with the value at release.
     */
    public interface OnSeekBarChangeListener {
        void onProgressChanged(GradientSeekBar seekBar, int value);

        void onStopTrackingTouch(GradientSeekBar seekBar, int value);
    }

}
