package tint;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/** Tints a text view's compound drawables; hands on to TextViewCompat. */
public final class TextTintHelper {
    private TextTintHelper() {
    }

    public static void applyTint(TextView textView, ColorStateList tint) {
        TextViewCompat.setCompoundDrawableTintList(textView, tint);
    }
}
