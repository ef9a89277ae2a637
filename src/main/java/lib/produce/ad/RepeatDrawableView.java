/*
 * Horizontal row that repeats one drawable in identical ImageViews, built once in the constructor.
 * The count, spacing and drawable are read from XML attributes.
 */
package lib.produce.ad;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import lib.base.Styleables;

import galdator.hd.camera.R;

public class RepeatDrawableView extends LinearLayout {
    public final Drawable iconDrawable;
    public final float iconSpacing;

    public RepeatDrawableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.START);
        setOrientation(HORIZONTAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.REPEAT_DRAWABLE_VIEW);
        // Attribute index 0 is the count (default 5), 1 is the spacing (default dp_2) and 2 is the
        // drawable. A count of 0 or less adds no icons.
        int repeatCount = typedArray.getInteger(0, 5);
        this.iconDrawable = typedArray.getDrawable(2);
        this.iconSpacing = typedArray.getDimensionPixelSize(1, context.getResources().getDimensionPixelSize(R.dimen.dp_2));
        typedArray.recycle();
        for (int index = 0; index < repeatCount; index++) {
            ImageView icon = new ImageView(context);
            // The spacing is applied as right padding on every icon, so the last icon also has
            // trailing space.
            icon.setPadding(0, 0, (int) this.iconSpacing, 0);
            icon.setImageDrawable(this.iconDrawable);
            addView(icon);
        }
    }
}
