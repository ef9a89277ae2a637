/*
 * Inflates layout 2131558660 directly into a caller-supplied parent and binds that parent as the
 * root. The parent must then contain four views: a plain view (2131362388), a
 * CustomHorizontalScrollView (2131362664), a StaticRulerView (2131362779) and a TextView
 * (2131362977). Only the first of these is kept, as childView, and the others are checked for
 * presence only.
 */
package lib.gallery.databinding;

import binding.RootViewProvider;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbetec.photoeditor.croprotateperspective.widgets.CustomHorizontalScrollView;

import lib.editor.widget.StaticRulerView;

public final class ScrollRulerBinding implements RootViewProvider {

    /**
     * Typed as View rather than a specific layout class. This is why bind needs no cast, and any
     * parent type is accepted as the root.
     */
    public final View rootView;

    /**
     * Holds the view found under ID 2131362388, with no narrower type checked.
     */
    public final View childView;

    public ScrollRulerBinding(View view, View view2) {
        this.rootView = view;
        this.childView = view2;
    }

    public static ScrollRulerBinding bind(View view) {
        View childView = ViewFinder.findChildViewById(2131362388, view);
        if (childView != null) {
            // Each later check runs only once 2131362388 has been found. If both 2131362664 and
            // 2131362779 are missing, the message names 2131362664.
            if (((CustomHorizontalScrollView) ViewFinder.findChildViewById(2131362664, view)) != null) {
                if (((StaticRulerView) ViewFinder.findChildViewById(2131362779, view)) != null) {
                    if (((TextView) ViewFinder.findChildViewById(2131362977, view)) != null) {
                        return new ScrollRulerBinding(view, childView);
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362977)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362779)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362664)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362388)));
    }

    // Inflates straight into the parent and binds the parent as the root.
    public static ScrollRulerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent is rejected with message "parent" before anything is inflated, because a
        // layout attached directly to a parent has nowhere to go without one.
        if (viewGroup != null) {
            // The two-argument inflate with a non-null root attaches the inflated content and
            // returns the root. That is why the result is ignored and viewGroup is bound.
            layoutInflater.inflate(2131558660, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
