/*
 * Inflates layout 2131558566 and checks a ConstraintLayout root for four required children. These
 * are a nested ConstraintLayout (2131362016), an image (2131362345) and two text views
 * (2131362931, 2131363032). The bind method tests them in that order and builds the binding only
 * when every lookup succeeds, keeping just the root.
 */
package lib.gallery.databinding;

import binding.RootViewProvider;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutBubbleBinding implements RootViewProvider {

    public final ConstraintLayout rootView;

    public LayoutBubbleBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    public static LayoutBubbleBinding bind(View view) {
        // The cast happens before any child lookup. A root of the wrong type therefore fails with
        // ClassCastException before the child checks can report a missing view.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // Each level stops at the first absent child. For example, if only 2131362931 is missing,
        // the first two checks pass and the message names 2131362931, while 2131363032 is never
        // looked up.
        if (((ConstraintLayout) ViewFinder.findChildViewById(2131362016, view)) != null) {
            if (((AppCompatImageView) ViewFinder.findChildViewById(2131362345, view)) != null) {
                if (((AppCompatTextView) ViewFinder.findChildViewById(2131362931, view)) != null) {
                    if (((AppCompatTextView) ViewFinder.findChildViewById(2131363032, view)) != null) {
                        return new LayoutBubbleBinding(constraintLayout);
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363032)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362931)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362345)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362016)));
    }

    public static LayoutBubbleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutBubbleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflation always feeds bind, so a bubble layout that lacks any of the four children
        // cannot yield a binding.
        View inflate = layoutInflater.inflate(2131558566, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
