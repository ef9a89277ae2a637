/*
 * A vertical slider that draws a thin track, a filled segment below the thumb and a circular
 * thumb, all centred horizontally. Progress holds the value: touch moves turn the thumb's Y into
 * progress, and onDraw turns progress back into thumbY, so the two mappings must stay inverse. A
 * drag only starts when ACTION_DOWN lands near the thumb. On each drag step with a listener set,
 * the listener is treated as a VerticalSeekListener: the inverted value is shown in its panel's
 * hint and applied to the camera's vignette filter. Width and height are cached in onSizeChanged.
 */
package galdator.hd.camera.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import text.TextBuilder;

import java.util.Objects;

import app.camera.module.VerticalSeekListener;

import app.filter.FilterType;

import app.device.DensityUtils;
import app.device.ValueHint;

import app.filter.GpuFilter;
import app.filter.VignetteFilter;

import galdator.hd.camera.R;

public class VerticalSeekBar extends View {

    public OnSlideChangeListener listener;
    public final int thumbRadius;
    public int width, height;
    /**
     * -1 marks "not yet placed"; onSizeChanged then puts the thumb at half height until onDraw
     * recomputes it from progress.
     */
    public int thumbY = -1;
    public Paint paint;
    public final int thumbColor;
    public final int trackColor;
    public float cornerRadius;
    public int trackWidth;
    public int progress, maxProgress;
    public boolean dragging;

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerticalSeekBar, 0, 0);
        // Attributes are read by index: 0 track colour, 1 max, 2 progress, 3 thumb colour, 4 thumb
        // radius, each with the default given beside it.
        this.thumbRadius = typedArray.getDimensionPixelSize(4,
                context.getResources().getDimensionPixelSize(R.dimen.dp_10));
        this.progress = typedArray.getInteger(2, 50);
        this.maxProgress = typedArray.getInteger(1, 100);
        this.trackColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.gray_767676));
        this.thumbColor = typedArray.getColor(3, ContextCompat.getColor(context, R.color.white_fff));
        typedArray.recycle();
        this.paint = new Paint();
        this.trackWidth = DensityUtils.dpToPx(3);
        this.cornerRadius = DensityUtils.dpToPx(1.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Hit box is the thumb's square plus 20 px slop on every side, e.g. radius 30,
                // width 100, thumbY 200 gives x 0..100 and y 150..250; a miss leaves dragging
                // false so MOVE and UP are ignored.
                this.dragging = event.getX() >= (float) this.width / 2.0f - (float) this.thumbRadius - 20.0f
                        && event.getX() <= (float) this.width / 2.0f + (float) this.thumbRadius + 20.0f
                        && event.getY() >= (float) this.thumbY - (float) this.thumbRadius - 20.0f
                        && event.getY() <= (float) this.thumbY + (float) this.thumbRadius + 20.0f;
                if (!this.dragging) {
                    return true;
                }
                OnSlideChangeListener onSlideChangeListener = this.listener;
                if (onSlideChangeListener == null) {
                    return true;
                }
                Objects.requireNonNull(onSlideChangeListener);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!this.dragging) {
                    return true;
                }
                this.thumbY = (int) event.getY();
                // Clamps the thumb to [thumbRadius, height - thumbRadius], the same span the track
                // is drawn over.
                if (this.thumbY <= this.thumbRadius) {
                    this.thumbY = this.thumbRadius;
                } else if (this.thumbY >= (this.height - this.thumbRadius)) {
                    this.thumbY = this.height - this.thumbRadius;
                }
                // Inverts the travel fraction so the top is maxProgress: height 260, radius 30,
                // max 100, thumbY 130 gives 100/200 = 0.5, progress 50; thumbY 30 gives 100 and
                // thumbY 230 gives 0. The int cast truncates.
                this.progress = (int) (this.maxProgress - ((float) (this.thumbY - this.thumbRadius) / ((float) this.height - (float) this.thumbRadius * 2.0f)) * this.maxProgress);
                if (this.listener != null) {
                    // Show the new value and apply it to the vignette filter
                    VerticalSeekListener seekListener = (VerticalSeekListener) this.listener;
                    ValueHint valueHint = seekListener.panel.valueHint;
                    StringBuilder builder = new StringBuilder();
                    FilterType filterType = FilterType.VIGNETTE;
                    // The hint shows maxProgress minus progress, so it reads 0 with the thumb at
                    // the top and grows as the thumb moves down.
                    valueHint.show(TextBuilder.build(builder, "", "", ""), getMaxProgress() - this.progress, false);
                    GpuFilter filter = seekListener.panel.cameraView.getGroupFilter().registry.get(filterType);
                    if (filter != null) {
                        VignetteFilter vignetteFilter = (VignetteFilter) filter;
                        int value = getMaxProgress() - this.progress;
                        float maxStrength = vignetteFilter.maxStrength;
                        float minStrength = vignetteFilter.minStrength;
                        // Maps the value linearly over 0..100 into [minStrength, maxStrength],
                        // e.g. min 0.2, max 1.0, value 25 gives 0.8*25/100+0.2 = 0.4; the divisor
                        // is the literal 100, matching the default maxProgress.
                        float strength = vignetteFilter.strength = (maxStrength - minStrength) * value / 100.0F + minStrength;
                        // The strength is kept on the filter and also pushed to its shader
                        // uniform.
                        vignetteFilter.setFloat(vignetteFilter.strengthLocation, strength);
                    }
                }
                // The redraw recomputes thumbY from the new progress, which snaps the thumb to the
                // truncated value.
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (!this.dragging) {
                    return true;
                }
                OnSlideChangeListener onSlideChangeListener2 = this.listener;
                if (onSlideChangeListener2 == null) {
                    return true;
                }
                Objects.requireNonNull(onSlideChangeListener2);
                break;
        }
        return true;
    }

    public void setOnSlideChangeListener(OnSlideChangeListener onSlideChangeListener) {
        this.listener = onSlideChangeListener;
    }

    public int getMaxProgress() {
        return this.maxProgress;
    }

    public void setMaxProgress(int i) {
        this.maxProgress = i;
    }

    public int getProgress() {
        return this.progress;
    }

    /**
     * Only stores the value and redraws; neither the hint nor the filter is updated. Height is
     * taken from the measured size if onSizeChanged has not run yet.
     */
    public void setProgress(int i) {
        if (this.height == 0) {
            this.height = getMeasuredHeight();
        }
        this.progress = i;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        this.paint.setColor(this.trackColor);
        canvas.drawRoundRect((float) this.width / 2.0f - (float) this.trackWidth / 2.0f, (float) this.thumbRadius, (float) this.width / 2.0f + (float) this.trackWidth / 2.0f, (float) this.height - (float) this.thumbRadius, this.cornerRadius, this.cornerRadius, this.paint);
        // Inverse of the touch mapping: progress equal to max puts the thumb at thumbRadius, 0
        // puts it at height - thumbRadius.
        this.thumbY = (int) (((float) this.thumbRadius) + (((float) this.height - ((float) this.thumbRadius) * 2.0f) * ((float) (this.maxProgress - this.progress)) / ((float) this.maxProgress)));
        this.paint.setColor(this.thumbColor);
        // Filled segment from the thumb down to the track's bottom end, in the thumb colour.
        canvas.drawRoundRect((float) this.width / 2.0f - (float) this.trackWidth / 2.0f, (float) this.thumbY, (float) this.width / 2.0f + (float) this.trackWidth / 2.0f, (float) this.height - (float) this.thumbRadius, this.cornerRadius, this.cornerRadius, this.paint);
        canvas.drawCircle((float) this.width / 2.0f, (float) this.thumbY, (float) this.thumbRadius, this.paint);
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = getMeasuredWidth();
        this.height = getMeasuredHeight();
        if (this.thumbY == -1) {
            this.thumbY = this.height / 2;
        }
    }

    /**
     * Has no methods; a set listener is only used through the cast in onTouchEvent.
     */
    public interface OnSlideChangeListener {
    }
}
