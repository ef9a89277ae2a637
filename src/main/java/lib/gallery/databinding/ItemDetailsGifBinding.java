/*
 * Creates the binding for layout 2131558556, a ConstraintLayout that must contain an image child
 * with ID 2131362342, the same ID the album GIF cell checks. The inflate overloads converge on
 * bind, which validates that child and holds just the root.
 */
package lib.gallery.databinding;

import binding.RootViewProvider;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemDetailsGifBinding implements RootViewProvider {

    public final ConstraintLayout rootView;

    public ItemDetailsGifBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    public static ItemDetailsGifBinding bind(View view) {
        // A missing child raises NullPointerException naming the resource. A root that is not a
        // ConstraintLayout raises ClassCastException at the cast instead.
        if (((AppCompatImageView) ViewFinder.findChildViewById(2131362342, view)) != null) {
            return new ItemDetailsGifBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362342)));
    }

    public static ItemDetailsGifBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemDetailsGifBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558556, viewGroup, false);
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
