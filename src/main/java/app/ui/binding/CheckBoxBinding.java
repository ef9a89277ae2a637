/*
 * Holds a row's root ConstraintLayout and its checkbox as final fields, assigned once in the
 * constructor, so callers reach both views without looking them up again.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CheckBoxBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatCheckBox checkBox;

    public CheckBoxBinding(ConstraintLayout cl, AppCompatCheckBox cb, AppCompatTextView tvTitle, AppCompatTextView tvSubtitle, AppCompatTextView tvSummary) {
        this.rootLayout = cl;
        this.checkBox = cb;
    }
}
