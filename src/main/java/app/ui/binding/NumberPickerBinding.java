/*
 * Keeps the LinearLayout root and its NumberPickerView as final fields, set once in the
 * constructor for direct access by callers.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import galdator.hd.camera.widget.NumberPickerView;

public final class NumberPickerBinding {
    public final LinearLayout layout;
    public final NumberPickerView picker;

    public NumberPickerBinding(LinearLayout ll, TextView tvTitle, TextView tvSummary, NumberPickerView np) {
        this.layout = ll;
        this.picker = np;
    }
}
