/*
 * Builds the binding for layout 2131558669, whose root must be a UtilsMaxWidthRelativeLayout
 * holding a text view with ID 16908299 and an image with ID 2131363014. The bind method checks the
 * text first and then the image, and keeps only the root. The inflate overloads create the view
 * detached, optionally add it to the parent, then validate it through bind.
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

public final class ToastCutoutBinding implements RootViewProvider {

    public final UtilsMaxWidthRelativeLayout rootView;

    public ToastCutoutBinding(UtilsMaxWidthRelativeLayout utilsMaxWidthRelativeLayout) {
        this.rootView = utilsMaxWidthRelativeLayout;
    }

    public static ToastCutoutBinding bind(View view) {
        // If the text child is absent the image is never checked, so the message names 16908299
        // even when both are missing.
        if (((AppCompatTextView) ViewFinder.findChildViewById(16908299, view)) != null) {
            if (((AppCompatImageView) ViewFinder.findChildViewById(2131363014, view)) != null) {
                // A root that passes both child checks but has another class fails here with
                // ClassCastException.
                return new ToastCutoutBinding((UtilsMaxWidthRelativeLayout) view);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363014)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(16908299)));
    }

    public static ToastCutoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ToastCutoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // This is the only line that sets this toast apart in the shown code. The child IDs and
        // root type match the other toast bindings.
        View inflate = layoutInflater.inflate(2131558669, viewGroup, false);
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
