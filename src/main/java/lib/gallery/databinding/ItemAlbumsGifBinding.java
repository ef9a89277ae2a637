/*
 * Inflates and checks a layout rooted in a ConstraintLayout that must hold an image child with ID
 * 2131362342. The inflate overloads all end in bind, which confirms the child exists and then
 * keeps only the root.
 */
package lib.gallery.databinding;

import binding.RootViewProvider;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemAlbumsGifBinding implements RootViewProvider {

    public final ConstraintLayout rootView;

    public ItemAlbumsGifBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    public static ItemAlbumsGifBinding bind(View view) {
        // The lookup result is only tested for null and is not kept. When it is null, the
        // exception message carries the full resource name of 2131362342.
        if (((AppCompatImageView) ViewFinder.findChildViewById(2131362342, view)) != null) {
            return new ItemAlbumsGifBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362342)));
    }

    public static ItemAlbumsGifBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemAlbumsGifBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is given with attachToRoot false, so the inflater can take layout params from
        // it without adding the view. The optional addView below does the attaching.
        View inflate = layoutInflater.inflate(2131558553, viewGroup, false);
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
