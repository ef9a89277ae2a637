/*
 * Binds the rate-prompt dialog layout and stores only its ConstraintLayout root. bind requires the
 * later and no buttons, the star image and the message text, checked in that order, though none of
 * them is kept in the binding.
 */
package lib.produce.databinding;

import binding.LayoutBinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import lib.produce.R;

public final class RateDialogAskBinding implements LayoutBinding {
    public final ConstraintLayout rootView;

    public RateDialogAskBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static RateDialogAskBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation uses the parent for layout params without attaching. The root is added by hand
     * only when attachToParent is true, and a null parent then throws.
     */
    public static RateDialogAskBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.rate_dialog_ask, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static RateDialogAskBinding bind(View view) {
        // id is moved forward before each lookup, so the exception names the first view that is
        // absent. For example, with later_btn present but no_btn missing, it names R.id.no_btn.
        int id = R.id.later_btn;
        if (((Button) ViewFinder.findChildView(R.id.later_btn, view)) != null) {
            id = R.id.no_btn;
            if (((Button) ViewFinder.findChildView(R.id.no_btn, view)) != null) {
                id = R.id.star;
                if (((ImageView) ViewFinder.findChildView(R.id.star, view)) != null) {
                    id = R.id.tv_message;
                    if (((TextView) ViewFinder.findChildView(R.id.tv_message, view)) != null) {
                        return new RateDialogAskBinding((ConstraintLayout) view);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
