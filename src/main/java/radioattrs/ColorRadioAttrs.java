// The attributes of the round colour swatch, in the order it reads them: colour, selected radius,
// radius, stroke width, show text, text.
package radioattrs;

import com.lanbetec.photoeditor.R;

public final class ColorRadioAttrs {
    public static final int[] ATTRS = {
            R.attr.radioColor,
            R.attr.radioSelectedRadius,
            R.attr.radioRadius,
            R.attr.radioStrokeWidth,
            R.attr.radioShowText,
            R.attr.radioText,
    };

    private ColorRadioAttrs() {
    }
}
