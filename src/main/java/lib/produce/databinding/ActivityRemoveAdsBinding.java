/*
 * Checks that a view tree from the activity_remove_ads layout holds nine required children, and
 * keeps six of them plus the root. Both inflate overloads funnel into bind. bind looks up each ID
 * in a fixed nested order and builds the binding only when all nine are present. Three children
 * are presence checks that are not stored. A missing one raises a NullPointerException naming its
 * resource.
 */
package lib.produce.databinding;

import binding.RootProvider;

import util.ViewUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import lib.produce.R;

public final class ActivityRemoveAdsBinding implements RootProvider {
    public final ConstraintLayout rootView;
    /**
     * Despite the iv prefix, this is typed and cast as AppCompatTextView, so the view under
     * R.id.ivHelpCenter must be a text view or the cast in bind fails.
     */
    public final AppCompatTextView ivHelpCenter;
    public final Toolbar toolbar;
    public final AppCompatTextView tvTxtExplanation;
    /**
     * The two starter fields are filled from separate IDs, tv_txt_starter_remove_ads and
     * tv_txt_starterfirst_remove_ads, and are easy to swap by mistake.
     */
    public final AppCompatTextView tvTxtStarterRemoveAds;
    public final AppCompatTextView tvTxtStarterfirstRemoveAds;
    public final AppCompatTextView tvTxtnoRemoveAds;

    /**
     * Five of the six child parameters are AppCompatTextView, so argument order alone decides
     * which text view lands in which field.
     */
    public ActivityRemoveAdsBinding(ConstraintLayout constraintLayout, AppCompatTextView ivHelpCenter, Toolbar toolbar, AppCompatTextView tvTxtExplanation, AppCompatTextView tvTxtStarterRemoveAds, AppCompatTextView tvTxtStarterfirstRemoveAds, AppCompatTextView tvTxtnoRemoveAds) {
        this.rootView = constraintLayout;
        this.ivHelpCenter = ivHelpCenter;
        this.toolbar = toolbar;
        this.tvTxtExplanation = tvTxtExplanation;
        this.tvTxtStarterRemoveAds = tvTxtStarterRemoveAds;
        this.tvTxtStarterfirstRemoveAds = tvTxtStarterfirstRemoveAds;
        this.tvTxtnoRemoveAds = tvTxtnoRemoveAds;
    }

    public static ActivityRemoveAdsBinding bind(View view) {
        // i holds the ID being checked. Example: if tv_txt_explanation is missing, the message
        // names R.id.tv_txt_explanation.
        int i = R.id.ivHelpCenter;
        AppCompatTextView ivHelpCenter = (AppCompatTextView) ViewUtils.findChildViewById(R.id.ivHelpCenter, view);
        if (ivHelpCenter != null) {
            i = R.id.lnvRemoveAds;
            // lnvRemoveAds and remove_ad_imageview must exist but are not stored, so callers
            // cannot reach them through this binding.
            if (((LinearLayout) ViewUtils.findChildViewById(R.id.lnvRemoveAds, view)) != null) {
                i = R.id.remove_ad_imageview;
                if (((AppCompatImageView) ViewUtils.findChildViewById(R.id.remove_ad_imageview, view)) != null) {
                    i = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewUtils.findChildViewById(R.id.toolbar, view);
                    if (toolbar != null) {
                        i = R.id.tv_txt_explanation;
                        AppCompatTextView tvTxtExplanation = (AppCompatTextView) ViewUtils.findChildViewById(R.id.tv_txt_explanation, view);
                        if (tvTxtExplanation != null) {
                            i = R.id.tv_txt_remove_ads;
                            // tv_txt_remove_ads is required, yet it has no field, unlike the three
                            // similarly named text views that follow.
                            if (((AppCompatTextView) ViewUtils.findChildViewById(R.id.tv_txt_remove_ads, view)) != null) {
                                i = R.id.tv_txt_starter_remove_ads;
                                AppCompatTextView tvTxtStarterRemoveAds = (AppCompatTextView) ViewUtils.findChildViewById(R.id.tv_txt_starter_remove_ads, view);
                                if (tvTxtStarterRemoveAds != null) {
                                    i = R.id.tv_txt_starterfirst_remove_ads;
                                    AppCompatTextView tvTxtStarterfirstRemoveAds = (AppCompatTextView) ViewUtils.findChildViewById(R.id.tv_txt_starterfirst_remove_ads, view);
                                    if (tvTxtStarterfirstRemoveAds != null) {
                                        i = R.id.tv_txtno_remove_ads;
                                        AppCompatTextView tvTxtnoRemoveAds = (AppCompatTextView) ViewUtils.findChildViewById(R.id.tv_txtno_remove_ads, view);
                                        if (tvTxtnoRemoveAds != null) {
                                            // The root is cast only here. A root that is not a
                                            // ConstraintLayout throws ClassCastException after all
                                            // checks have passed.
                                            return new ActivityRemoveAdsBinding((ConstraintLayout) view, ivHelpCenter, toolbar, tvTxtExplanation, tvTxtStarterRemoveAds, tvTxtStarterfirstRemoveAds, tvTxtnoRemoveAds);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to here, and the message uses the resource name of the
        // ID still in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    public static ActivityRemoveAdsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    public static ActivityRemoveAdsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is never left to the inflater. addView does it below and needs a non-null
        // viewGroup whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_remove_ads, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // A missing child throws after any addView has already run.
        return bind(inflate);
    }
    @Override // binding.RootProvider
    public final View getRoot() {
        return this.rootView;
    }
}
