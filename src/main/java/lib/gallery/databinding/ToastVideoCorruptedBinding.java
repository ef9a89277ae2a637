/*
 * Inflates layout 2131558674, a UtilsMaxWidthRelativeLayout that must hold a text view with ID
 * 16908299 and an image with ID 2131363014, and binds it. Both inflate overloads end in bind,
 * which verifies the two children in turn and keeps just the root view for the caller.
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

public final class ToastVideoCorruptedBinding implements RootViewProvider {

    public final UtilsMaxWidthRelativeLayout rootView;

    public ToastVideoCorruptedBinding(UtilsMaxWidthRelativeLayout utilsMaxWidthRelativeLayout) {
        this.rootView = utilsMaxWidthRelativeLayout;
    }

    public static ToastVideoCorruptedBinding bind(View view) {
        // There are two nested presence checks. For example, with the text found but no view under
        // 2131363014, control goes to the throw below and the message names 2131363014.
        if (((AppCompatTextView) ViewFinder.findChildViewById(16908299, view)) != null) {
            if (((AppCompatImageView) ViewFinder.findChildViewById(2131363014, view)) != null) {
                // The cast is reached only after both children pass. A root of another class then
                // fails with ClassCastException rather than a missing-view message.
                return new ToastVideoCorruptedBinding((UtilsMaxWidthRelativeLayout) view);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363014)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(16908299)));
    }

    public static ToastVideoCorruptedBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ToastVideoCorruptedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent serves only for layout params. The view is added to it only when z is true.
        View inflate = layoutInflater.inflate(2131558674, viewGroup, false);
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
