/*
 * Binds the successful-subscription toast layout through the same inflate-to-bind path. It stores
 * only its UtilsMaxWidthRelativeLayout root, after checking that the message text and the icon are
 * present. A root of another type fails at the cast in bind.
 */
package lib.produce.databinding;

import binding.LayoutBinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import lib.commons.utils.ToastUtils.UtilsMaxWidthRelativeLayout;
import lib.produce.R;

public final class ToastSubscribSuccessBinding implements LayoutBinding {
    public final UtilsMaxWidthRelativeLayout rootView;

    public ToastSubscribSuccessBinding(UtilsMaxWidthRelativeLayout rootView) {
        this.rootView = rootView;
    }

    public static ToastSubscribSuccessBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true adds the inflated root to the parent by hand, so a null parent then
     * throws. False leaves the root detached, though its layout params still come from that
     * parent.
     */
    public static ToastSubscribSuccessBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.toast_subscrib_success, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ToastSubscribSuccessBinding bind(View view) {
        // Checks android.R.id.message first, then R.id.subscrib_icon. If only the icon is missing,
        // the exception names subscrib_icon, and if the text is missing the icon is never looked
        // up.
        int id = android.R.id.message;
        if (((AppCompatTextView) ViewFinder.findChildView(android.R.id.message, view)) != null) {
            id = R.id.subscrib_icon;
            if (((AppCompatImageView) ViewFinder.findChildView(R.id.subscrib_icon, view)) != null) {
                return new ToastSubscribSuccessBinding((UtilsMaxWidthRelativeLayout) view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
