/*
 * Checks that a view tree from the activity_feedback_old layout contains fourteen required
 * children, and stores ten of them plus the root. Either inflate overload passes the inflated view
 * to bind. bind looks up IDs in a fixed nested order and passes the kept views to the constructor
 * in parameter order. Four children are checked for presence and then dropped. The first missing
 * one raises a NullPointerException naming its resource.
 */
package lib.produce.databinding;

import binding.RootProvider;

import util.ViewUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lib.produce.R;

public final class ActivityFeedbackOldBinding implements RootProvider {
    public final ConstraintLayout rootView;
    public final TextView adsHeader;
    /**
     * The feedback text input, stored under R.id.edText.
     */
    public final AppCompatEditText edText;
    /**
     * Filled from the numeric ID 2131362318, the same ID that ActivityFeedbackBinding stores in
     * its iv2 field.
     */
    public final AppCompatImageView iv1;
    public final AppCompatImageView iv3;
    public final LinearLayout linearLayout;
    public final RecyclerView rv1;
    public final RecyclerView rv2;
    public final ScrollView scrollContent;
    /**
     * A Toolbar is required and stored here, which the activity_feedback binding does not check at
     * all.
     */
    public final Toolbar toolbar;
    public final AppCompatTextView txt3;

    /**
     * Arguments are matched by position only. Several are AppCompatImageView or RecyclerView, so a
     * reordered call would still compile but would bind the wrong views.
     */
    public ActivityFeedbackOldBinding(ConstraintLayout constraintLayout, TextView adsHeader, AppCompatEditText edText, AppCompatImageView iv1, AppCompatImageView iv3, LinearLayout linearLayout, RecyclerView rv1, RecyclerView rv2, ScrollView scrollContent, Toolbar toolbar, AppCompatTextView txt3) {
        this.rootView = constraintLayout;
        this.adsHeader = adsHeader;
        this.edText = edText;
        this.iv1 = iv1;
        this.iv3 = iv3;
        this.linearLayout = linearLayout;
        this.rv1 = rv1;
        this.rv2 = rv2;
        this.scrollContent = scrollContent;
        this.toolbar = toolbar;
        this.txt3 = txt3;
    }

    public static ActivityFeedbackOldBinding bind(View view) {
        // i names the lookup in progress, so a failure reports that ID. For example, with the
        // toolbar absent, the message names R.id.toolbar.
        int i = R.id.ads_header;
        TextView adsHeader = (TextView) ViewUtils.findChildViewById(R.id.ads_header, view);
        if (adsHeader != null) {
            i = R.id.edText;
            AppCompatEditText edText = (AppCompatEditText) ViewUtils.findChildViewById(R.id.edText, view);
            if (edText != null) {
                i = 2131362318;
                AppCompatImageView iv1 = (AppCompatImageView) ViewUtils.findChildViewById(2131362318, view);
                if (iv1 != null) {
                    // This numeric ID is required but its view is not stored.
                    i = 2131362340;
                    if (((AppCompatImageView) ViewUtils.findChildViewById(2131362340, view)) != null) {
                        i = R.id.iv_3;
                        AppCompatImageView iv3 = (AppCompatImageView) ViewUtils.findChildViewById(R.id.iv_3, view);
                        if (iv3 != null) {
                            i = R.id.linearLayout;
                            LinearLayout linearLayout = (LinearLayout) ViewUtils.findChildViewById(R.id.linearLayout, view);
                            if (linearLayout != null) {
                                i = R.id.ll_reaction;
                                // ll_reaction, space and txt4 are presence checks only, so
                                // removing them from the layout fails binding although nothing
                                // stores them.
                                if (((LinearLayout) ViewUtils.findChildViewById(R.id.ll_reaction, view)) != null) {
                                    i = R.id.rv_1;
                                    RecyclerView rv1 = (RecyclerView) ViewUtils.findChildViewById(R.id.rv_1, view);
                                    if (rv1 != null) {
                                        i = R.id.rv_2;
                                        RecyclerView rv2 = (RecyclerView) ViewUtils.findChildViewById(R.id.rv_2, view);
                                        if (rv2 != null) {
                                            i = R.id.scrollContent;
                                            ScrollView scrollContent = (ScrollView) ViewUtils.findChildViewById(R.id.scrollContent, view);
                                            if (scrollContent != null) {
                                                i = R.id.space;
                                                // The Space must exist even though nothing here
                                                // keeps it.
                                                if (((Space) ViewUtils.findChildViewById(R.id.space, view)) != null) {
                                                    i = R.id.toolbar;
                                                    Toolbar toolbar = (Toolbar) ViewUtils.findChildViewById(R.id.toolbar, view);
                                                    if (toolbar != null) {
                                                        i = R.id.txt3;
                                                        AppCompatTextView txt3 = (AppCompatTextView) ViewUtils.findChildViewById(R.id.txt3, view);
                                                        if (txt3 != null) {
                                                            i = R.id.txt4;
                                                            if (((AppCompatTextView) ViewUtils.findChildViewById(R.id.txt4, view)) != null) {
                                                                // The root cast happens only after all fourteen
                                                                // lookups. A root of another type throws
                                                                // ClassCastException here.
                                                                return new ActivityFeedbackOldBinding((ConstraintLayout) view, adsHeader, edText, iv1, iv3, linearLayout, rv1, rv2, scrollContent, toolbar, txt3);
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
                    }
                }
            }
        }
        // Reached by any failed lookup. The message uses the resource name of the ID left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    public static ActivityFeedbackOldBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    public static ActivityFeedbackOldBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches. addView does that below, so attachToParent true requires a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_feedback_old, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after attachment, so a failed check leaves the view already added to
        // viewGroup.
        return bind(inflate);
    }
    @Override // binding.RootProvider
    public final View getRoot() {
        return this.rootView;
    }
}
