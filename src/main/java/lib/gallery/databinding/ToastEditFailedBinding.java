/*
 * Produces the binding for layout 2131558671, with a UtilsMaxWidthRelativeLayout root that must
 * contain a text view with ID 16908299 and an image with ID 2131363014. The bind method checks
 * those two in sequence and stores only the root, and the inflate overloads inflate the layout,
 * optionally attach it, and pass it through bind.
 */
package lib.gallery.databinding;

import binding.RootViewProvider;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import lib.commons.utils.ToastUtils.UtilsMaxWidthRelativeLayout;

public final class ToastEditFailedBinding implements RootViewProvider {

    public final UtilsMaxWidthRelativeLayout rootView;

    public ToastEditFailedBinding(UtilsMaxWidthRelativeLayout utilsMaxWidthRelativeLayout) {
        this.rootView = utilsMaxWidthRelativeLayout;
    }

    public static ToastEditFailedBinding bind(View view) {
        // The order is fixed: text, then image. Whichever is first missing is named in the
        // NullPointerException, and the rest are not examined.
        if (((AppCompatTextView) ViewFinder.findChildViewById(16908299, view)) != null) {
            if (((AppCompatImageView) ViewFinder.findChildViewById(2131363014, view)) != null) {
                return new ToastEditFailedBinding((UtilsMaxWidthRelativeLayout) view);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363014)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(16908299)));
    }

    public static ToastEditFailedBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ToastEditFailedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false even when a parent is passed, so the inflater returns the toast
        // root itself. If the inflater attached the view instead, bind would receive the parent,
        // not the UtilsMaxWidthRelativeLayout.
        View inflate = layoutInflater.inflate(2131558671, viewGroup, false);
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
