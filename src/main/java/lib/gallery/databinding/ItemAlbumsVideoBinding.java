/*
 * Inflates layout 2131558555 and checks that it has two children under a ConstraintLayout root: an
 * image with ID 2131362369 and a text view with ID 2131362911. Inflation and bind share one check
 * sequence, and only the root is kept.
 */
package lib.gallery.databinding;

import binding.RootViewProvider;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemAlbumsVideoBinding implements RootViewProvider {

    public final ConstraintLayout rootView;

    public ItemAlbumsVideoBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    public static ItemAlbumsVideoBinding bind(View view) {
        // The children are checked in a fixed order, image first. If both are missing, the message
        // names 2131362369, because the text check is never reached.
        if (((AppCompatImageView) ViewFinder.findChildViewById(2131362369, view)) != null) {
            if (((AppCompatTextView) ViewFinder.findChildViewById(2131362911, view)) != null) {
                return new ItemAlbumsVideoBinding((ConstraintLayout) view);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362911)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362369)));
    }

    public static ItemAlbumsVideoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemAlbumsVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false here, so the inflater returns the new layout root rather than the
        // parent. That root is what bind receives.
        View inflate = layoutInflater.inflate(2131558555, viewGroup, false);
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
