/*
 * Text view that picks its typeface from one styled string attribute holding a weight code. The
 * code is mapped to one of five weight names and the font is loaded through FontUtil. A second
 * load, with no exception handling, runs if the first one fails or returns null. When the
 * attribute is absent, the view keeps its inherited typeface and text direction.
 */
package com.ga.editor.basecommon.widget;

import fontattrs.TypeFaceAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import typefaces.FontUtil;

public class TypeFaceTextView extends AppCompatTextView {

    public TypeFaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, TypeFaceAttrs.ATTRS);

        // Index 0 of TypeFaceAttrs.ATTRS; null means the attribute was not set, which skips all
        // typeface work.
        String typeFaceNumber = obtainStyledAttributes.getString(0);
        if (typeFaceNumber != null) {
            setTextDirection(View.TEXT_DIRECTION_LOCALE);
            String type;
            // Unlisted codes, including "2", fall to bold; e.g. "3" gives semibold.
            switch (typeFaceNumber) {
                case "0":
                    type = "black";
                    break;
                case "4":
                    type = "regular";
                    break;
                case "3":
                    type = "semibold";
                    break;
                case "1":
                    type = "medium";
                    break;
                default:
                    type = "bold";
                    break;
            }
            Typeface t;
            // Any exception from this first load is swallowed and handled like a null result.
            try {
                t = FontUtil.load(type);
            } catch (Exception e) {
                t = null;
            }
            if (t != null) {
                setTypeface(t);
                obtainStyledAttributes.recycle();
                return;
            }

            // Reached only when the first load failed; this attempt is not wrapped, so an
            // exception here propagates out of the constructor.
            Typeface font;
            switch (type) {
                case "medium":
                    font = FontUtil.load(type);

                    break;
                case "bold":
                    font = FontUtil.load(type);
                    break;
                case "black":
                    font = FontUtil.load(type);

                    break;
                case "regular":
                    font = FontUtil.load(type);
                    break;
                case "semibold":
                    font = FontUtil.load(type);
                    break;
                default:
                    font = FontUtil.load("black");
                    break;
            }
            setTypeface(font);
            obtainStyledAttributes.recycle();
        }
    }
}
