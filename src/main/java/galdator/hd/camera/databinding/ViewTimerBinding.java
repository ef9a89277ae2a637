/*
 * Wraps an inflated timer layout whose ConstraintLayout root is the only stored field. bind
 * confirms, in order, that a text view, a button and a NumberPickerView exist beneath the root. It
 * throws a NullPointerException naming the first one not found, and none of the three is kept.
 */
package galdator.hd.camera.databinding;

import binding.RootViewBinding;

import text.TextResolver;

import views.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import galdator.hd.camera.widget.NumberPickerView;

public final class ViewTimerBinding implements RootViewBinding {
    public final ConstraintLayout rootView;

    public static ViewTimerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewTimerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The false attach flag makes inflate return the layout root itself. The optional addView
        // afterwards needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131558698, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ViewTimerBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    // Checks the required child views; the exception names the first one that is missing.
    public static ViewTimerBinding bind(View view) {
        // Worked case: if the text view and the button are found but the picker is not, missingId
        // has advanced to 2131362569, and that resource's name goes into the exception.
        int missingId = 2131362293;
        if (((AppCompatTextView) ViewLookup.findChildViewById(2131362293, view)) != null) {
            missingId = 2131362528;
            if (((Button) ViewLookup.findChildViewById(2131362528, view)) != null) {
                missingId = 2131362569;
                if (((NumberPickerView) ViewLookup.findChildViewById(2131362569, view)) != null) {
                    return new ViewTimerBinding((ConstraintLayout) view);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(TextResolver.resolve("", "").concat(resourceName));
    }

    @Override
    public final View getRootView() {
        return this.rootView;
    }
}
