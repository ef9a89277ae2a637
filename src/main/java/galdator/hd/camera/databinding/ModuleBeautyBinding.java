/*
 * Binds the module_beauty layout under a ConstraintLayout root. bind checks seven required
 * children in order: a nested ConstraintLayout, two plain Views, a Guideline, an ImageButton and
 * two text views. It throws a NullPointerException naming the first one missing. Only the two
 * plain Views are kept, as firstView and secondView, beside the root. inflate creates the layout
 * and returns bind's result.
 */
package galdator.hd.camera.databinding;

import binding.LayoutBinding;

import views.ViewFinder;

import strings.StringUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import galdator.hd.camera.R;

public final class ModuleBeautyBinding implements LayoutBinding {

    /**
     * Found under 2131362090 and typed only as View, so no subclass behavior is relied on.
     */
    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final ConstraintLayout rootView;

    public ModuleBeautyBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull View view2) {
        this.rootView = constraintLayout;
        this.firstView = view;
        this.secondView = view2;
    }

    @NonNull
    public static ModuleBeautyBinding bind(@NonNull View view) {
        // missingId always equals the ID of the lookup in progress, so the exception names the
        // first missing child; for example, with 2131362010 and 2131362090 found but 2131362091
        // missing, 2131362091 is reported.
        int missingId = 2131362010;
        if (((ConstraintLayout) ViewFinder.findChild(2131362010, view)) != null) {
            missingId = 2131362090;
            View firstView = ViewFinder.findChild(2131362090, view);
            if (firstView != null) {
                missingId = 2131362091;
                View secondView = ViewFinder.findChild(2131362091, view);
                if (secondView != null) {
                    missingId = 2131362234;
                    if (((Guideline) ViewFinder.findChild(2131362234, view)) != null) {
                        missingId = 2131362724;
                        if (((ImageButton) ViewFinder.findChild(2131362724, view)) != null) {
                            missingId = 2131362980;
                            if (((AppCompatTextView) ViewFinder.findChild(2131362980, view)) != null) {
                                missingId = 2131363003;
                                if (((AppCompatTextView) ViewFinder.findChild(2131363003, view)) != null) {
                                    // The root is cast to ConstraintLayout only after every child
                                    // has been found.
                                    return new ModuleBeautyBinding((ConstraintLayout) view, firstView, secondView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(StringUtil.combine("", "").concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ModuleBeautyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ModuleBeautyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // false stops the inflater from attaching; the manual addView below needs a non-null
        // viewGroup whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.module_beauty, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
