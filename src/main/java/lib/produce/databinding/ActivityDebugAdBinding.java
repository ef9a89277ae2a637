/*
 * Checks that a view tree from the activity_debug_ad layout holds ten required children, then
 * wraps its root LinearLayout. Both inflate overloads lead into bind. You can also call bind
 * directly on a view inflated elsewhere. bind looks up each child ID in a fixed nested order and
 * calls the constructor only when every lookup is non-null. None of the checked children is kept,
 * so callers reach the tree only through rootView or getRoot. A failed lookup ends binding with a
 * NullPointerException that names the missing child's resource.
 */
package lib.produce.databinding;

import binding.RootProvider;

import util.ViewUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import lib.produce.R;

public final class ActivityDebugAdBinding implements RootProvider {
    /**
     * Root of the bound tree. It is set once in the constructor and is the value getRoot returns.
     */
    public final LinearLayout rootView;

    public ActivityDebugAdBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static ActivityDebugAdBinding bind(View view) {
        // i always holds the ID currently being checked, so the exception at the end names exactly
        // the view that failed. For example, if the inner check box is absent, i is
        // R.id.ad_test_inner_checkBox when control falls out of the nesting.
        int i = R.id.ad_test_ap_openAd_checkBox;
        if (((AppCompatCheckBox) ViewUtils.findChildViewById(R.id.ad_test_ap_openAd_checkBox, view)) != null) {
            i = R.id.ad_test_inner_checkBox;
            if (((AppCompatCheckBox) ViewUtils.findChildViewById(R.id.ad_test_inner_checkBox, view)) != null) {
                i = R.id.ad_test_outer_checkBox;
                if (((AppCompatCheckBox) ViewUtils.findChildViewById(R.id.ad_test_outer_checkBox, view)) != null) {
                    i = R.id.openAd_layout;
                    if (((LinearLayout) ViewUtils.findChildViewById(R.id.openAd_layout, view)) != null) {
                        // Like the other IDs, this numeric ID is stored in i before its lookup, so
                        // a failure here is also reported by resource name.
                        i = 2131362396;
                        if (((LinearLayout) ViewUtils.findChildViewById(2131362396, view)) != null) {
                            i = R.id.splash_layout;
                            if (((LinearLayout) ViewUtils.findChildViewById(R.id.splash_layout, view)) != null) {
                                i = R.id.tv_inner_title;
                                if (((AppCompatTextView) ViewUtils.findChildViewById(R.id.tv_inner_title, view)) != null) {
                                    i = R.id.tv_ob_title;
                                    if (((AppCompatTextView) ViewUtils.findChildViewById(R.id.tv_ob_title, view)) != null) {
                                        i = R.id.tv_outer_title;
                                        if (((AppCompatTextView) ViewUtils.findChildViewById(R.id.tv_outer_title, view)) != null) {
                                            i = R.id.tv_splash_title;
                                            if (((AppCompatTextView) ViewUtils.findChildViewById(R.id.tv_splash_title, view)) != null) {
                                                // The root cast runs only after all ten children
                                                // were found. A root that is not a LinearLayout
                                                // still throws ClassCastException here.
                                                return new ActivityDebugAdBinding((LinearLayout) view);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to this line. getResourceName turns the last ID left in
        // i into the text of the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    public static ActivityDebugAdBinding inflate(LayoutInflater layoutInflater) {
        // Passing a null parent means the XML root's layout parameters are not resolved against
        // any parent, and nothing is attached.
        return inflate(layoutInflater, null, false);
    }
    public static ActivityDebugAdBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always told not to attach, so attaching happens only through the
        // explicit addView below. A true attachToParent therefore requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_debug_ad, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so if a child is missing the exception is thrown while the
        // new view is already a child of viewGroup.
        return bind(inflate);
    }
    @Override // binding.RootProvider
    public final View getRoot() {
        return this.rootView;
    }
}
