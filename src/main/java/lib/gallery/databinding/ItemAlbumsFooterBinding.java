/*
 * Wraps an inflated layout whose root is a FrameLayout and has no required children, so binding
 * only checks the root and keeps it. Both inflate overloads build the view, attach it if asked,
 * and pass it to bind.
 */
package lib.gallery.databinding;

import binding.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class ItemAlbumsFooterBinding implements RootViewProvider {

    public final FrameLayout rootView;

    public ItemAlbumsFooterBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    public static ItemAlbumsFooterBinding bind(View view) {
        if (view != null) {
            return new ItemAlbumsFooterBinding((FrameLayout) view);
        }
        // A null view fails here with the message "rootView". A non-null view of another type
        // fails earlier, at the cast above, with ClassCastException.
        throw new NullPointerException("rootView");
    }

    public static ItemAlbumsFooterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemAlbumsFooterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558552, viewGroup, false);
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
