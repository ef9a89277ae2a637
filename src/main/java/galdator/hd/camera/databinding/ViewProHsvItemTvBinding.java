/*
 * Wraps an inflated frame-rooted layout whose root and one child are exposed as public fields.
 * Either inflate overload ends in bind. bind accepts the view only when a text view and another
 * child both turn up under it. Otherwise it throws a NullPointerException carrying the resource
 * name of whichever is missing first.
 */
package galdator.hd.camera.databinding;

import binding.RootViewBinding;

import text.TextResolver;

import views.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class ViewProHsvItemTvBinding implements RootViewBinding {
    public final FrameLayout rootView;

    public final View childView;

    public static ViewProHsvItemTvBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewProHsvItemTvBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is told not to attach, so the returned view is the layout root that bind
        // expects. Attaching happens afterwards and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131558694, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ViewProHsvItemTvBinding(View view, FrameLayout frameLayout) {
        this.rootView = frameLayout;
        this.childView = view;
    }

    // Checks the required child views; the exception names the first one that is missing.
    public static ViewProHsvItemTvBinding bind(View view) {
        int missingId = 2131362935;
        if (((AppCompatTextView) ViewLookup.findChildViewById(2131362935, view)) != null) {
            missingId = 2131363019;
            View childView = ViewLookup.findChildViewById(2131363019, view);
            if (childView != null) {
                // The root is cast to FrameLayout, so a root of any other type fails here with a
                // ClassCastException.
                return new ViewProHsvItemTvBinding(childView, (FrameLayout) view);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(TextResolver.resolve("", "").concat(resourceName));
    }

    @Override
    public final View getRootView() {
        return this.rootView;
    }
}
