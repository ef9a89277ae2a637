/*
 * Checks that a view tree from the dialog_explain layout has its explanation and title text views,
 * then wraps the root LinearLayout. Both inflate overloads lead into bind. Neither text view is
 * stored, so callers must look them up through getRoot to set their text. A missing one raises a
 * NullPointerException naming its resource.
 */
package lib.produce.databinding;

import binding.RootProvider;

import util.ViewUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import lib.produce.R;

public final class DialogExplainBinding implements RootProvider {
    public final LinearLayout rootView;

    public DialogExplainBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static DialogExplainBinding bind(View view) {
        // i holds the ID under test. If tv_title is absent, i has already moved to R.id.tv_title,
        // and the message names it.
        int i = R.id.tv_explain;
        if (((AppCompatTextView) ViewUtils.findChildViewById(R.id.tv_explain, view)) != null) {
            i = R.id.tv_title;
            if (((AppCompatTextView) ViewUtils.findChildViewById(R.id.tv_title, view)) != null) {
                // The root cast comes after both checks. A root that is not a LinearLayout throws
                // ClassCastException here.
                return new DialogExplainBinding((LinearLayout) view);
            }
        }
        // Reached when either lookup fails. The message uses the resource name of the ID in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    public static DialogExplainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    public static DialogExplainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches. addView handles that and needs a non-null viewGroup when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.dialog_explain, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after attachment, so a missing text view throws with the view already added to
        // viewGroup.
        return bind(inflate);
    }
    @Override // binding.RootProvider
    public final View getRoot() {
        return this.rootView;
    }
}
