/*
 * Checks that a view tree from the activity_debug_config layout contains eight required children
 * and wraps its root ConstraintLayout. Each inflate overload inflates the layout, attaches it only
 * on request and passes it to bind. bind checks each ID in a fixed nested order before building
 * the binding. Only the root is stored, so every other view must be looked up again by the caller.
 * A missing child produces a NullPointerException naming that child's resource.
 */
package lib.produce.databinding;

import binding.RootProvider;

import util.ViewUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import lib.produce.R;

public final class ActivityDebugConfigBinding implements RootProvider {
    /**
     * Only field of the binding, and the object that getRoot returns.
     */
    public final ConstraintLayout rootView;

    public ActivityDebugConfigBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    public static ActivityDebugConfigBinding bind(View view) {
        // i tracks the ID under test. When a lookup returns null, i still holds that ID and the
        // message names it. Example: with btn_save absent, the message names R.id.btn_save.
        int i = R.id.btn_cancel;
        if (((AppCompatButton) ViewUtils.findChildViewById(R.id.btn_cancel, view)) != null) {
            i = R.id.btn_save;
            if (((AppCompatButton) ViewUtils.findChildViewById(R.id.btn_save, view)) != null) {
                i = R.id.et_arr;
                if (((AppCompatEditText) ViewUtils.findChildViewById(R.id.et_arr, view)) != null) {
                    // The numeric ID goes through i like the named ones, so its failure is
                    // reported by resource name as well.
                    i = 2131362311;
                    if (((AppCompatImageView) ViewUtils.findChildViewById(2131362311, view)) != null) {
                        // The root is cast before the remaining four checks. A root of another
                        // type throws ClassCastException here instead of reaching the missing-view
                        // message.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        i = R.id.sc_debug;
                        if (((SwitchCompat) ViewUtils.findChildViewById(R.id.sc_debug, view)) != null) {
                            i = R.id.scroll_view;
                            if (((ScrollView) ViewUtils.findChildViewById(R.id.scroll_view, view)) != null) {
                                i = R.id.toolbar;
                                if (((LinearLayout) ViewUtils.findChildViewById(R.id.toolbar, view)) != null) {
                                    i = R.id.tv_remote_config_title;
                                    if (((AppCompatTextView) ViewUtils.findChildViewById(R.id.tv_remote_config_title, view)) != null) {
                                        // Reached only when all eight lookups succeeded; none of
                                        // the found children is passed on.
                                        return new ActivityDebugConfigBinding(constraintLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    public static ActivityDebugConfigBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches. Attaching is left to addView, which needs a non-null
        // viewGroup whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_debug_config, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    public static ActivityDebugConfigBinding inflate(LayoutInflater layoutInflater) {
        // The no-parent form: no layout parameters from a parent and no attachment.
        return inflate(layoutInflater, null, false);
    }
    @Override // binding.RootProvider
    public final View getRoot() {
        return this.rootView;
    }
}
