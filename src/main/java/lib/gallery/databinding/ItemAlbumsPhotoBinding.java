/*
 * Builds a binding for a photo cell layout (2131558554) with a ConstraintLayout root. The layout
 * must contain an image view with ID 2131362354. Inflation always goes through bind, so a layout
 * lacking that child fails at creation rather than later.
 */
package lib.gallery.databinding;

import binding.RootViewProvider;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemAlbumsPhotoBinding implements RootViewProvider {

    public final ConstraintLayout rootView;

    public ItemAlbumsPhotoBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    public static ItemAlbumsPhotoBinding bind(View view) {
        // The lookup only proves the image child is present. The binding stores nothing but the
        // root, so callers reach the child through getRoot.
        if (((AppCompatImageView) ViewFinder.findChildViewById(2131362354, view)) != null) {
            return new ItemAlbumsPhotoBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362354)));
    }

    public static ItemAlbumsPhotoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z false the view is returned detached even when a parent is passed. The parent then
     * only shapes its layout params.
     */
    public static ItemAlbumsPhotoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558554, viewGroup, false);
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
