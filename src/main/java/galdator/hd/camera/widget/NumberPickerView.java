package galdator.hd.camera.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/** A wheel of text values (timer choices); the picked entry is read back as its text. */
public class NumberPickerView extends NumberPicker {

    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the values with the one at pickedIndex picked; needRefresh redraws at once. */
    public void setValues(String[] values, int pickedIndex, boolean needRefresh) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(values.length - 1, 0));
        setDisplayedValues(values);
        setValue(Math.min(Math.max(pickedIndex, 0), getMaxValue()));
        setWrapSelectorWheel(false);
        if (needRefresh) {
            invalidate();
        }
    }

    /** The text of the picked value. */
    public String getContentByCurrValue() {
        String[] values = getDisplayedValues();
        return values == null ? String.valueOf(getValue()) : values[getValue() - getMinValue()];
    }
}
