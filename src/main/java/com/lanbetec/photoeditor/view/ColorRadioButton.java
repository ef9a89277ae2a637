/*
 * Round color swatch that draws a filled circle in its color, an optional faint outer ring, and
 * optionally a label to its right. onMeasure records the center that onDraw uses, so drawing
 * relies on measurement having run first. Selecting shrinks the fill to selectedRadius and adds a
 * ring; setColor and setSelected request a redraw with postInvalidate.
 */
package com.lanbetec.photoeditor.view;

import androidx.core.content.res.ResourcesCompat;

import lib.commons.utils.AppContext;

import radioattrs.ColorRadioAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.ga.editor.basecommon.baseUtil.DimensionUtil;
import com.lanbetec.photoeditor.R;

public class ColorRadioButton extends View {
    public final boolean showText;
    public final String text;
    public final float selectedRadius;
    public final float strokeWidth;
    public final float radius;
    public boolean selected;
    public final Paint fillPaint;
    public final Paint textPaint;
    public final Paint strokePaint;
    public final Paint outerPaint;
    public float centerX;
    public float centerY;

    public final Paint maskPaint;
    /**
     * -65536 is 0xFFFF0000, opaque red, used until the color attribute is read.
     */
    public int color = -65536;
    public boolean needOuterCircle = true;

    public ColorRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray a = context.obtainStyledAttributes(attrs, ColorRadioAttrs.ATTRS, 0, 0);
        // Attribute indexes: 0 color, 1 selectedRadius, 2 radius, 3 strokeWidth, 4 showText, 5
        // text; the dimension defaults come from 5, 10 and 2 through DimensionUtil.
        selectedRadius = a.getDimension(1, DimensionUtil.a(context, 5.0f));
        strokeWidth = a.getDimension(3, DimensionUtil.a(context, 2.0f));
        radius = a.getDimension(2, DimensionUtil.a(context, 10.0f));
        color = a.getColor(0, -65536);
        showText = a.getBoolean(4, false);
        text = a.getString(5);
        a.recycle();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(ResourcesCompat.getFont(AppContext.getContext(), R.font.sf_pro_display));
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        strokePaint.setStyle(Paint.Style.STROKE);
        outerPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setColor(color);
        strokePaint.setColor(color);
        maskPaint.setColor(color);
        textPaint.setColor(getResources().getColor(R.color.color_ffffff));
        textPaint.setTextSize(36f);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes whatever the mode, so wrap_content yields the full available size;
        // e.g. 100 by 60 puts the center at (50, 30).
        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int desiredHeight = MeasureSpec.getSize(heightMeasureSpec);
        centerX = desiredWidth / 2.0f;
        centerY = desiredHeight / 2.0f;
        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        strokePaint.setStrokeWidth(strokeWidth);
        if (needOuterCircle) {
            outerPaint.setStrokeWidth(strokeWidth);
            outerPaint.setColor(Color.parseColor("#1affffff"));
            canvas.drawCircle(centerX, centerY, radius, outerPaint);
        }
        canvas.drawCircle(centerX, centerY, selected ? selectedRadius : radius, fillPaint);

        if (showText) {
            Rect rect = new Rect();
            // text must be set whenever showText is true, because its length is read here.
            textPaint.getTextBounds(text, 0, text.length(), rect);
            // The label starts two selectedRadius widths right of center. Adding half the text
            // height to centerY lowers the baseline so the glyphs sit roughly centered; that
            // division is integer.
            canvas.drawText(text, centerX + selectedRadius * 2, centerY + rect.height() / 2, textPaint);
        }

        if (selected) {
            if (!showText) {
                if (needOuterCircle) {
                    strokePaint.setColor(Color.parseColor("#1affffff"));
                    // Inset by half the stroke plus 8 px so the ring sits inside the outer ring;
                    // e.g. radius 30 and stroke 6 give 30 - 3 - 8 = 19.
                    canvas.drawCircle(centerX, centerY, radius - strokeWidth / 2 - 8.0f, strokePaint);
                } else {
                    // The half-stroke inset keeps the ring's outer edge at radius; e.g. radius 30
                    // and stroke 6 draw at 27, covering 24 to 30.
                    canvas.drawCircle(centerX, centerY, radius - strokeWidth / 2, strokePaint);
                }
            } else {
                canvas.drawCircle(centerX, centerY, radius - strokeWidth / 2, strokePaint);
            }
        }
    }

    public final void setColor(int i) {
        color = i;
        fillPaint.setColor(color);
        strokePaint.setColor(color);
        maskPaint.setColor(color);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        postInvalidate();
    }

    @Override
    public final boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean z) {
        // Selection is held in this field, which isSelected returns, instead of in View's own
        // selected state.
        selected = z;
        postInvalidate();
    }

    public int getColor() {
        return color;
    }

    public int getSecondaryColor() {
        return 0;
    }

    public void setNeedOuterCircle(boolean z) {
        // No redraw is requested, so the change shows on the next draw.
        needOuterCircle = z;
    }
}
