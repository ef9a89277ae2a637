/*
 * Draws a horizontal ruler of 91 rounded ticks in which every fifth tick is taller, white and
 * labelled with its offset from the middle tick, from -45 to 45. onMeasure must run before onDraw,
 * because it sets centerOffset to half the available width and widens the view by the whole tick
 * run. As a result the run starts half a width in and ends half a width before the right edge.
 * setScaleText stores the label to emphasise, and onDraw compares each label with it to choose the
 * larger label paint.
 */
package lib.editor.widget;

import D.h_2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import typefaces.FontNames;
import util.SizeUtils;
import util.TypefaceUtils;

public class StaticRulerView extends View {

    public final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint majorTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint selectedLabelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Ticks are indexed 0 to tickCount inclusive, so 91 are drawn, and the middle index tickCount
     * / 2 = 45 is the one labelled 0.
     */
    public final int tickCount = 90;
    /**
     * Pixel distance between neighbouring ticks; onMeasure adds tickCount times this to the width,
     * e.g. 90 × 12dp = 1080dp of extra width.
     */
    public final float tickSpacing;

    public final int minorTickHeight;
    public final int majorTickHeight;
    public final int minorTickWidth;
    public final int majorTickWidth;
    /**
     * Far larger than any tick's width or height, so each tick rect is drawn with fully rounded
     * ends.
     */
    public final int cornerRadius;
    /**
     * Pixel x of tick 0, set to half the requested width in onMeasure; it stays 0 until the first
     * measure pass.
     */
    public int centerOffset = 0;
    /**
     * Matched against labels by exact string equality, so it must be formatted as String.valueOf
     * of an int, e.g. "-10" and not "-10.0".
     */
    public String selectedText = "";

    public StaticRulerView(Context context, AttributeSet attrs) {
        super(context, attrs, -1);

        tickSpacing = SizeUtils.dpToPx(12.0f);
        minorTickHeight = SizeUtils.dpToPx(6.0f);
        majorTickHeight = SizeUtils.dpToPx(13.0f);
        minorTickWidth = SizeUtils.dpToPx(2.0f);
        majorTickWidth = SizeUtils.dpToPx(2.0f);
        cornerRadius = SizeUtils.dpToPx(100.0f);

        // Minor ticks and unselected labels get the same color value, while major ticks are white
        // and the selected label uses a different color.
        tickPaint.setColor(h_2.getColor(getContext(), 2131100716));
        tickPaint.setAntiAlias(true);
        tickPaint.setDither(true);

        majorTickPaint.setColor(Color.WHITE);
        majorTickPaint.setAntiAlias(true);
        majorTickPaint.setDither(true);

        labelPaint.setTextSize(SizeUtils.spToPx(12.0f));
        labelPaint.setColor(h_2.getColor(getContext(), 2131100716));
        labelPaint.setTypeface(TypefaceUtils.getTypeface(FontNames.resolve("", "")));

        selectedLabelPaint.setTextSize(SizeUtils.spToPx(14.0f));
        selectedLabelPaint.setColor(h_2.getColor(getContext(), 2131100644));
        selectedLabelPaint.setTypeface(TypefaceUtils.getTypeface(FontNames.resolve("", "")));
    }

    @Override
    public final void onDraw(Canvas canvas) {

        for (int i = 0; i <= tickCount; i++) {
            // Ticks advance left to right from centerOffset; e.g. with a 360px request width and
            // 36px spacing, tick 10 lands at 10 × 36 + 180 = 540.
            float x = (i * tickSpacing) + centerOffset;

            // Every fifth tick is a major tick with a label; labels are centered on zero.
            if (i % 5 == 0) {
                float left = x - majorTickWidth / 2f;
                canvas.drawRoundRect(left, 0, x + majorTickWidth / 2f, majorTickHeight, cornerRadius, cornerRadius, majorTickPaint);

                // Integer division gives tickCount / 2 = 45, so i = 0 yields "-45", i = 45 yields
                // "0" and i = 90 yields "45"; only multiples of 5 reach this line.
                String text = String.valueOf(i - tickCount / 2);
                boolean isSelected = text.equals(selectedText);
                Paint textPaint = isSelected ? selectedLabelPaint : labelPaint;

                // The label is centred on its tick by starting it half its measured width to the
                // left of x.
                float textWidth = labelPaint.measureText(text);
                // Passing getHeight() as the baseline puts the text baseline on the view's bottom
                // edge, below the ticks that hang from the top.
                canvas.drawText(text, x - textWidth / 2f, getHeight(), textPaint);

            } else {
                float left = x - minorTickWidth / 2f;
                canvas.drawRoundRect(left, 0, x + minorTickWidth / 2f, minorTickHeight, cornerRadius, cornerRadius, tickPaint);
            }
        }
        super.onDraw(canvas);
    }

    /**
     * Width is the requested width plus the full tick run, and height is taken straight from the
     * spec whatever its mode; centerOffset, which onDraw reads, is also set here.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int requestedWidth = MeasureSpec.getSize(widthMeasureSpec);
        // A spec size of 0, as an unspecified width can give, falls back to the parent's measured
        // width; the parent must then be a View or the cast fails.
        if (requestedWidth == 0) {
            requestedWidth = ((View) getParent()).getMeasuredWidth();
        }
        centerOffset = requestedWidth / 2;
        // e.g. a 1080px request with 36px spacing gives 1080 + 90 × 36 = 4320px, leaving 540px
        // blank before tick 0 and 540px after tick 90.
        int totalWidth = requestedWidth + (int) (tickCount * tickSpacing);

        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(totalWidth, height);
    }

    /**
     * Sets the label to highlight and schedules a redraw; postInvalidate may be called from a
     * thread other than the UI thread.
     */
    public void setScaleText(String text) {
        this.selectedText = text;
        postInvalidate();
    }
}
