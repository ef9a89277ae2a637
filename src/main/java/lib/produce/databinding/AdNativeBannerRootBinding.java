/*
 * Checks that a view tree from the ad_native_banner_root layout contains an adViewContainer child
 * and wraps the root LinearLayout. Both inflate overloads lead into bind. The container is only
 * checked, so callers must look it up again through the root.
 */
package lib.produce.databinding;

import binding.RootProvider;

import util.ViewUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import lib.produce.R;

public final class AdNativeBannerRootBinding implements RootProvider {
    public final LinearLayout rootView;

    public AdNativeBannerRootBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static AdNativeBannerRootBinding bind(View view) {
        // With one required child there is no i variable. Both the check and the message use
        // R.id.adViewContainer directly.
        if (((LinearLayout) ViewUtils.findChildViewById(R.id.adViewContainer, view)) != null) {
            // The root cast runs after the check, so a root of another type throws
            // ClassCastException.
            return new AdNativeBannerRootBinding((LinearLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.adViewContainer)));
    }
    public static AdNativeBannerRootBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    public static AdNativeBannerRootBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Never attaches through the inflater. addView below does, and needs a non-null viewGroup
        // when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.ad_native_banner_root, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a missing container throws with the view already
        // attached.
        return bind(inflate);
    }
    @Override // binding.RootProvider
    public final View getRoot() {
        return this.rootView;
    }
}
