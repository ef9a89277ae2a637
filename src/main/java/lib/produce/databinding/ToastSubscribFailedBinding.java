/*
 * Builds the binding for the failed-subscription toast layout. Either inflate overload passes the
 * new root to bind, whose lookups run before the binding is built. So a binding made by inflate or
 * bind holds a root that has already been checked.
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

/**
 * The root is a UtilsMaxWidthRelativeLayout and is the only view kept. The text and
 * icon children must be present.
 */
public final class ToastSubscribFailedBinding implements LayoutBinding {
    public final UtilsMaxWidthRelativeLayout rootView;

    public ToastSubscribFailedBinding(UtilsMaxWidthRelativeLayout rootView) {
        this.rootView = rootView;
    }

    public static ToastSubscribFailedBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with the parent only for layout params. When attachToParent is true the root is
     * added to that parent, which must then be non-null.
     */
    public static ToastSubscribFailedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.toast_subscrib_failed, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ToastSubscribFailedBinding bind(View view) {
        // The text is looked up by the platform id android.R.id.message, not an id the layout
        // defines, so if it is absent the exception uses the framework resource name. The icon is
        // checked only after the text is found.
        int id = android.R.id.message;
        if (((AppCompatTextView) ViewFinder.findChildView(android.R.id.message, view)) != null) {
            id = R.id.subscrib_icon;
            if (((AppCompatImageView) ViewFinder.findChildView(R.id.subscrib_icon, view)) != null) {
                return new ToastSubscribFailedBinding((UtilsMaxWidthRelativeLayout) view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
