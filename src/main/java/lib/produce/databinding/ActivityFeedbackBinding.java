/*
 * Checks that a view tree from the activity_feedback layout contains twenty required children and
 * exposes sixteen of them plus the root as public fields. Control runs from either inflate
 * overload into bind. bind looks up each ID in one fixed nested order and keeps the found view in
 * a local whenever the binding stores it. When every lookup succeeds, the locals go to the
 * constructor in the same order as its parameters. Four children are only checked for presence and
 * then dropped. The first missing child stops binding with a NullPointerException naming its
 * resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lib.produce.R;

public final class ActivityFeedbackBinding implements RootProvider {
    /**
     * Root ConstraintLayout, and the value returned by getRoot.
     */
    public final ConstraintLayout rootView;
    public final TextView adsHeader;
    public final AppCompatEditText edText;
    public final AppCompatImageView iv1;
    public final AppCompatImageView iv2;
    public final AppCompatImageView iv3;
    /**
     * Typed as a plain View, so any widget type under this ID is accepted without a cast.
     */
    public final View line;
    /**
     * Holds the child found under R.id.linearLayout, not the root, which is a ConstraintLayout.
     */
    public final LinearLayout linearLayout;
    /**
     * react4 through react8 each hold the view found under the matching react ID. Callers reach
     * them individually, since no array or list groups them.
     */
    public final AppCompatImageView react4;
    public final AppCompatImageView react5;
    public final AppCompatImageView react6;
    public final AppCompatImageView react7;
    public final AppCompatImageView react8;
    /**
     * Both RecyclerViews are returned exactly as found in the layout. Adapters and layout managers
     * must be set by the caller.
     */
    public final RecyclerView rv1;
    public final RecyclerView rv2;
    public final ScrollView scrollContent;
    public final AppCompatTextView txt3;

    /**
     * Parameters are positional and mostly share types; for example, eight are AppCompatImageView.
     * Swapping two arguments at the single call in bind would still compile but would bind the
     * wrong views.
     */
    public ActivityFeedbackBinding(ConstraintLayout constraintLayout, TextView adsHeader, AppCompatEditText edText, AppCompatImageView iv1, AppCompatImageView iv2, AppCompatImageView iv3, View line, LinearLayout linearLayout, AppCompatImageView react4, AppCompatImageView react5, AppCompatImageView react6, AppCompatImageView react7, AppCompatImageView react8, RecyclerView rv1, RecyclerView rv2, ScrollView scrollContent, AppCompatTextView txt3) {
        this.rootView = constraintLayout;
        this.adsHeader = adsHeader;
        this.edText = edText;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.line = line;
        this.linearLayout = linearLayout;
        this.react4 = react4;
        this.react5 = react5;
        this.react6 = react6;
        this.react7 = react7;
        this.react8 = react8;
        this.rv1 = rv1;
        this.rv2 = rv2;
        this.scrollContent = scrollContent;
        this.txt3 = txt3;
    }

    /**
     * i always equals the ID of the lookup in progress. Example: if rv_2 is missing, i is
     * R.id.rv_2 when control leaves the nesting, and the message names that resource.
     */
    public static ActivityFeedbackBinding bind(View view) {
        int i = R.id.ads_header;
        TextView adsHeader = (TextView) ViewUtils.findChildViewById(R.id.ads_header, view);
        if (adsHeader != null) {
            i = R.id.edText;
            AppCompatEditText edText = (AppCompatEditText) ViewUtils.findChildViewById(R.id.edText, view);
            if (edText != null) {
                i = R.id.headerIcon;
                // headerIcon is required to exist but is not stored, so callers cannot reach it
                // through this binding.
                if (((AppCompatImageView) ViewUtils.findChildViewById(R.id.headerIcon, view)) != null) {
                    // These two numeric IDs are tracked in i the same way as the named ones, and
                    // their views are stored as iv1 and iv2.
                    i = 2131362315;
                    AppCompatImageView iv1 = (AppCompatImageView) ViewUtils.findChildViewById(2131362315, view);
                    if (iv1 != null) {
                        i = 2131362318;
                        AppCompatImageView iv2 = (AppCompatImageView) ViewUtils.findChildViewById(2131362318, view);
                        if (iv2 != null) {
                            i = R.id.iv_3;
                            AppCompatImageView iv3 = (AppCompatImageView) ViewUtils.findChildViewById(R.id.iv_3, view);
                            if (iv3 != null) {
                                i = R.id.line;
                                // This is the only lookup without a cast, matching the plain View
                                // field.
                                View line = ViewUtils.findChildViewById(R.id.line, view);
                                if (line != null) {
                                    i = R.id.linearLayout;
                                    LinearLayout linearLayout = (LinearLayout) ViewUtils.findChildViewById(R.id.linearLayout, view);
                                    if (linearLayout != null) {
                                        i = R.id.ll_reaction;
                                        // ll_reaction must be present but is not kept. The react
                                        // views are stored on their own by their own IDs.
                                        if (((LinearLayout) ViewUtils.findChildViewById(R.id.ll_reaction, view)) != null) {
                                            i = R.id.react_4;
                                            AppCompatImageView react4 = (AppCompatImageView) ViewUtils.findChildViewById(R.id.react_4, view);
                                            if (react4 != null) {
                                                i = R.id.react_5;
                                                AppCompatImageView react5 = (AppCompatImageView) ViewUtils.findChildViewById(R.id.react_5, view);
                                                if (react5 != null) {
                                                    i = R.id.react_6;
                                                    AppCompatImageView react6 = (AppCompatImageView) ViewUtils.findChildViewById(R.id.react_6, view);
                                                    if (react6 != null) {
                                                        i = R.id.react_7;
                                                        AppCompatImageView react7 = (AppCompatImageView) ViewUtils.findChildViewById(R.id.react_7, view);
                                                        if (react7 != null) {
                                                            i = R.id.react_8;
                                                            AppCompatImageView react8 = (AppCompatImageView) ViewUtils.findChildViewById(R.id.react_8, view);
                                                            if (react8 != null) {
                                                                i = R.id.rv_1;
                                                                RecyclerView rv1 = (RecyclerView) ViewUtils.findChildViewById(R.id.rv_1, view);
                                                                if (rv1 != null) {
                                                                    i = R.id.rv_2;
                                                                    RecyclerView rv2 = (RecyclerView) ViewUtils.findChildViewById(R.id.rv_2, view);
                                                                    if (rv2 != null) {
                                                                        i = R.id.scrollContent;
                                                                        // scrollContent is looked up by its own ID. Finding
                                                                        // it does not make the views inside it optional.
                                                                        ScrollView scrollContent = (ScrollView) ViewUtils.findChildViewById(R.id.scrollContent, view);
                                                                        if (scrollContent != null) {
                                                                            i = R.id.space;
                                                                            // Space, txt1, txt2 and txt4 are presence checks
                                                                            // only. Removing any of them from the layout breaks
                                                                            // binding even though nothing here reads them.
                                                                            if (((Space) ViewUtils.findChildViewById(R.id.space, view)) != null) {
                                                                                i = R.id.txt1;
                                                                                if (((AppCompatTextView) ViewUtils.findChildViewById(R.id.txt1, view)) != null) {
                                                                                    i = R.id.txt2;
                                                                                    if (((AppCompatTextView) ViewUtils.findChildViewById(R.id.txt2, view)) != null) {
                                                                                        i = R.id.txt3;
                                                                                        AppCompatTextView txt3 = (AppCompatTextView) ViewUtils.findChildViewById(R.id.txt3, view);
                                                                                        if (txt3 != null) {
                                                                                            i = R.id.txt4;
                                                                                            if (((AppCompatTextView) ViewUtils.findChildViewById(R.id.txt4, view)) != null) {
                                                                                                // The root is cast only here, after all twenty
                                                                                                // lookups. A non-ConstraintLayout root fails with
                                                                                                // ClassCastException rather than the missing-view
                                                                                                // message.
                                                                                                return new ActivityFeedbackBinding((ConstraintLayout) view, adsHeader, edText, iv1, iv2, iv3, line, linearLayout, react4, react5, react6, react7, react8, rv1, rv2, scrollContent, txt3);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here. The resource name of whatever ID i holds at
        // that moment becomes the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    public static ActivityFeedbackBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent or attachment.
        return inflate(layoutInflater, null, false);
    }
    public static ActivityFeedbackBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attachment is always declined here and done by addView below, so attachToParent true
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_feedback, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binding happens after any addView. A missing child throws while the view is already
        // attached.
        return bind(inflate);
    }
    @Override // binding.RootProvider
    public final View getRoot() {
        return this.rootView;
    }
}
