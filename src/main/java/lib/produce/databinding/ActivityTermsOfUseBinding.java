/*
 * Checks that a view tree from the activity_terms_of_use layout holds a back button, a progress
 * bar and a WebView, and wraps the root ConstraintLayout. Either inflate overload passes the
 * inflated view to bind. bind checks the three IDs in order and stores the back button and
 * WebView. The progress bar must exist but is not stored. A missing child raises a
 * NullPointerException naming its resource.
 */
package lib.produce.databinding;

import binding.RootProvider;

import util.ViewUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lib.produce.R;

public final class ActivityTermsOfUseBinding implements RootProvider {
    public final ConstraintLayout rootView;
    public final AppCompatImageView ivBack;
    /**
     * The WebView is handed over exactly as inflated. Settings and content must be set by the
     * caller.
     */
    public final WebView webView;

    public ActivityTermsOfUseBinding(ConstraintLayout constraintLayout, AppCompatImageView ivBack, WebView webView) {
        this.rootView = constraintLayout;
        this.ivBack = ivBack;
        this.webView = webView;
    }

    public static ActivityTermsOfUseBinding bind(View view) {
        // ivBack uses R.id.iv_back. i starts at it, so a missing back view is
        // reported by its resource name.
        int i = R.id.iv_back;
        AppCompatImageView ivBack = (AppCompatImageView) ViewUtils.findChildViewById(R.id.iv_back, view);
        if (ivBack != null) {
            i = R.id.progress_bar;
            // The progress bar is a presence check only, so the caller has to find it again to
            // show or hide it.
            if (((ProgressBar) ViewUtils.findChildViewById(R.id.progress_bar, view)) != null) {
                i = R.id.webView;
                WebView webView = (WebView) ViewUtils.findChildViewById(R.id.webView, view);
                if (webView != null) {
                    // The root cast comes after the three lookups, so a non-ConstraintLayout root
                    // fails with ClassCastException.
                    return new ActivityTermsOfUseBinding((ConstraintLayout) view, ivBack, webView);
                }
            }
        }
        // The message names whichever of the three IDs i held when its lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    public static ActivityTermsOfUseBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    public static ActivityTermsOfUseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches. addView below does, so attachToParent true requires a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_terms_of_use, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binding follows attachment, so a failure leaves the view already in viewGroup.
        return bind(inflate);
    }
    @Override // binding.RootProvider
    public final View getRoot() {
        return this.rootView;
    }
}
