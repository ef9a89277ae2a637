/*
 * Holds the four already-found views of the delete dialog as final fields, so callers reach them
 * without lookups. getRoot hands back the ConstraintLayout passed in as rootView.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of dialog_delete. */
public final class DialogViews implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView cancelButton;
    public final AppCompatTextView confirmButton;
    public final AppCompatTextView tipText;

    public DialogViews(ConstraintLayout rootView, AppCompatTextView cancelButton,
                       AppCompatTextView confirmButton, AppCompatTextView tipText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.tipText = tipText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
