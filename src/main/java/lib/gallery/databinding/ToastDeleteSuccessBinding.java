/*
 * Inflates layout 2131558670 into a view rooted in a UtilsMaxWidthRelativeLayout and requires two
 * children: a text view under ID 16908299 and an image under ID 2131363014. The bind method runs
 * the two checks in order and wraps the root once both succeed, and every inflate path ends there,
 * so an incomplete layout never yields a binding.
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

public final class ToastDeleteSuccessBinding implements RootViewProvider {

    public final UtilsMaxWidthRelativeLayout rootView;

    public ToastDeleteSuccessBinding(UtilsMaxWidthRelativeLayout utilsMaxWidthRelativeLayout) {
        this.rootView = utilsMaxWidthRelativeLayout;
    }

    public static ToastDeleteSuccessBinding bind(View view) {
        // The found views are tested for null and then dropped. The finished binding exposes only
        // the root through rootView and getRoot.
        if (((AppCompatTextView) ViewFinder.findChildViewById(16908299, view)) != null) {
            if (((AppCompatImageView) ViewFinder.findChildViewById(2131363014, view)) != null) {
                return new ToastDeleteSuccessBinding((UtilsMaxWidthRelativeLayout) view);
            }
            // This line is reached only when the text is present and the image is missing. The
            // message then carries the image's full resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363014)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(16908299)));
    }

    public static ToastDeleteSuccessBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ToastDeleteSuccessBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // With z false, the caller receives a detached view and must add it to a parent itself if
        // needed.
        View inflate = layoutInflater.inflate(2131558670, viewGroup, false);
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
