/*
 * Holds the root ConstraintLayout, the title TextView and the RadioGroup of options as final
 * fields, assigned once in the constructor, so callers reach these views directly without further
 * lookups.
 */
package app.ui.binding;

import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public final class SettingsBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final RadioGroup optionGroup;

    public SettingsBinding(ConstraintLayout rl, TextView tvTitle, RadioGroup rgOptions, NestedScrollView sv, TextView tvSummary) {
        this.rootLayout = rl;
        this.titleText = tvTitle;
        this.optionGroup = rgOptions;
    }
}
