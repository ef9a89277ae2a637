/*
 * Text view that reads a font-weight code from its first styleable attribute and applies the
 * matching typeface from FontLoader. Codes "0", "1", "3" and "4" map to black, medium, semibold
 * and regular, and any other value, including "2", means bold. When the attribute is absent, text
 * direction and typeface stay untouched.
 */
package com.velbetec.basecommon.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import fonts.FontLoader;
import attrs.StyleableAttrs;

public class TypeFaceTextView extends AppCompatTextView {
    public TypeFaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.typeFaceTextView);
        // Index 0 is the first attribute in StyleableAttrs.typeFaceTextView; the result is null
        // when the XML does not set it.
        String fontWeight = typedArray.getString(0);
        if (fontWeight != null) {
            int i = 5;
            setTextDirection(i);
            String fontBold = "bold";
            switch (fontWeight) {
                case "0":
                    fontBold = "black";
                    break;
                case "1":
                    fontBold = "medium";
                    break;
                case "3":
                    fontBold = "semibold";
                    break;
                case "4":
                    fontBold = "regular";
                    break;
                default:
                    break;
            }



            // A typeface found here is applied at once and the constructor returns; otherwise the
            // switch below runs.
            final Typeface typeface = FontLoader.getTypeface(fontBold);
            if (typeface != null) {
                setTypeface(typeface);
                typedArray.recycle();
                return;
            }
            // fontBold always holds one of the five names set above, so a listed case runs and
            // repeats the getTypeface lookup for that name.
            switch (fontBold) {
                case "black":
                case "bold":
                case "medium":
                case "regular":
                case "semibold":
                    setTypeface(FontLoader.getTypeface(fontBold));
                    typedArray.recycle();
                    return;
                default:
                    setTypeface(FontLoader.getTypeface("black"));
                    typedArray.recycle();
            }
        }
    }
}
