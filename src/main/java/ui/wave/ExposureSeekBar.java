package ui.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.Locale;

/**
 * Exposure compensation slider: progress 0..max stands for the indexes min..maxValue (step EV
 * each); the current EV is written above the thumb.
 */
public class ExposureSeekBar extends AppCompatSeekBar {
    public final float min;
    public final int maxValue;
    public final float step;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ExposureSeekBar(Context context, int max, int progress, float min, int maxValue, float step) {
        super(context);
        this.min = min;
        this.maxValue = maxValue;
        this.step = step;
        setMax(max);
        setProgress(progress);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        setPadding(getPaddingLeft(), (int) (textPaint.getTextSize() * 2), getPaddingRight(), getPaddingBottom());
    }

    /** The exposure compensation index of the current progress (EV = index * step). */
    public float getCurrValue() {
        return min + getProgress();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = getPaddingLeft() + (getMax() == 0 ? 0 : width * getProgress() / (float) getMax());
        canvas.drawText(String.format(Locale.US, "%+.1f", getCurrValue() * step), x, textPaint.getTextSize(), textPaint);
    }
}
