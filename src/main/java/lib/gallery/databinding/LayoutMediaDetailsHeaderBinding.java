/*
 * Inflates layout 2131558573 and binds five children of its ConstraintLayout root as public
 * fields: a primary text view, a ConstraintLayout Group, an icon image, a secondary text view and
 * a tertiary text view. Unlike the other single-check bindings, bind keeps every view it finds, so
 * callers can fill in the header without looking children up again. The lookups run in a fixed
 * order, and the first missing ID ends binding with its resource name in the message.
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
import androidx.constraintlayout.widget.Group;

public final class LayoutMediaDetailsHeaderBinding implements RootViewProvider {

    public final ConstraintLayout rootView;

    /**
     * A Group applies visibility and elevation to the widgets it references, so changing this one
     * affects all of them together.
     */
    public final Group detailsGroup;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView primaryText;

    public final AppCompatTextView secondaryText;

    public final AppCompatTextView tertiaryText;

    /**
     * The parameter order differs from the field order. The text view comes second, right after
     * the root, and bind passes its arguments in this same order.
     */
    public LayoutMediaDetailsHeaderBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, Group group, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.rootView = constraintLayout;
        this.primaryText = appCompatTextView;
        this.detailsGroup = group;
        this.iconImage = appCompatImageView;
        this.secondaryText = appCompatTextView2;
        this.tertiaryText = appCompatTextView3;
    }

    public static LayoutMediaDetailsHeaderBinding bind(View view) {
        // Found under ID 2131361959 and stored as primaryText. It is the first lookup, so its
        // absence takes priority over any other missing child in the error message.
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(2131361959, view);
        if (appCompatTextView != null) {
            // The Group under ID 2131362230 is checked only after the primary text is found. It is
            // kept as detailsGroup.
            Group group = (Group) ViewFinder.findChildViewById(2131362230, view);
            if (group != null) {
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(2131362362, view);
                if (appCompatImageView != null) {
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(2131362905, view);
                    if (appCompatTextView2 != null) {
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.findChildViewById(2131362989, view);
                        if (appCompatTextView3 != null) {
                            // All five lookups succeeded by this point, so every field of the new
                            // binding is non-null.
                            return new LayoutMediaDetailsHeaderBinding((ConstraintLayout) view, appCompatTextView, group, appCompatImageView, appCompatTextView2, appCompatTextView3);
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362989)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362905)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362362)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362230)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131361959)));
    }

    public static LayoutMediaDetailsHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutMediaDetailsHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent only shapes the layout params, and the header is added to it only when z is
        // true.
        View inflate = layoutInflater.inflate(2131558573, viewGroup, false);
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
