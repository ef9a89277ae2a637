/*
 * Inflates layout 2131558557 and verifies that its ConstraintLayout root has three required
 * children. These are a SubsamplingScaleImageView with ID 2131362354 and two image views with IDs
 * 2131362355 and 2131362356. The bind method runs the checks one after another and keeps only the
 * root, and both inflate overloads rely on it.
 */
package lib.gallery.databinding;

import binding.RootViewProvider;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class ItemDetailsPhotoBinding implements RootViewProvider {

    public final ConstraintLayout rootView;

    public ItemDetailsPhotoBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    public static ItemDetailsPhotoBinding bind(View view) {
        // The checks nest in ID order, so the first missing child decides the message. For
        // example, if 2131362354 is present but 2131362355 is missing, the message names
        // 2131362355 and 2131362356 is never examined. A view found under 2131362354 that is not a
        // SubsamplingScaleImageView fails at the cast with ClassCastException, not
        // NullPointerException.
        if (((SubsamplingScaleImageView) ViewFinder.findChildViewById(2131362354, view)) != null) {
            if (((AppCompatImageView) ViewFinder.findChildViewById(2131362355, view)) != null) {
                if (((AppCompatImageView) ViewFinder.findChildViewById(2131362356, view)) != null) {
                    return new ItemDetailsPhotoBinding((ConstraintLayout) view);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362356)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362355)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362354)));
    }

    public static ItemDetailsPhotoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemDetailsPhotoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is created detached, and it joins the parent only when z is true.
        View inflate = layoutInflater.inflate(2131558557, viewGroup, false);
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
