/*
 * Produces the binding for layout 2131558558, whose ConstraintLayout root must contain two image
 * children with IDs 2131362360 and 2131362369. The bind method checks both in that order and keeps
 * only the root, and each inflate overload hands its result to it.
 */
package lib.gallery.databinding;

import binding.RootViewProvider;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemDetailsVideoBinding implements RootViewProvider {

    public final ConstraintLayout rootView;

    public ItemDetailsVideoBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    public static ItemDetailsVideoBinding bind(View view) {
        // If both images are missing, the message names 2131362360, because the check for
        // 2131362369 is nested inside this one.
        if (((AppCompatImageView) ViewFinder.findChildViewById(2131362360, view)) != null) {
            if (((AppCompatImageView) ViewFinder.findChildViewById(2131362369, view)) != null) {
                return new ItemDetailsVideoBinding((ConstraintLayout) view);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362369)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362360)));
    }

    public static ItemDetailsVideoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemDetailsVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing the parent lets its layout params apply without attaching the view. If z is true
        // but the parent is null, the addView call below has nothing to add to.
        View inflate = layoutInflater.inflate(2131558558, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
