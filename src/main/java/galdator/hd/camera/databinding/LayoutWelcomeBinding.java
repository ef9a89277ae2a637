/*
 * Binds the layout_welcome layout: a ConstraintLayout root holding a FrameLayout, two Guidelines,
 * a Lottie animation view, a progress bar and two text views. bind checks all seven children in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException with that
 * resource's name. Only the root and the FrameLayout are kept as fields; the other children must
 * exist but are not stored. The inflate overloads inflate the layout and pass it to bind.
 */
package galdator.hd.camera.databinding;

import binding.LayoutBinding;

import views.ViewFinder;

import strings.StringUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import galdator.hd.camera.R;

public final class LayoutWelcomeBinding implements LayoutBinding {

    /**
     * The only child that is kept; it comes from the first lookup in bind.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ConstraintLayout rootView;

    public LayoutWelcomeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.frameLayout = frameLayout;
    }

    @NonNull
    public static LayoutWelcomeBinding bind(@NonNull View view) {
        // Each missingId assignment comes before its lookup, so the failing ID is the one
        // reported; with the FrameLayout and both Guidelines present but 2131362412 absent, the
        // message carries 2131362412's resource name.
        int missingId = 2131362183;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChild(2131362183, view);
        if (frameLayout != null) {
            missingId = 2131362237;
            if (((Guideline) ViewFinder.findChild(2131362237, view)) != null) {
                missingId = 2131362240;
                if (((Guideline) ViewFinder.findChild(2131362240, view)) != null) {
                    missingId = 2131362412;
                    if (((LottieAnimationView) ViewFinder.findChild(2131362412, view)) != null) {
                        missingId = 2131362561;
                        if (((ProgressBar) ViewFinder.findChild(2131362561, view)) != null) {
                            missingId = 2131362982;
                            if (((AppCompatTextView) ViewFinder.findChild(2131362982, view)) != null) {
                                missingId = 2131363002;
                                if (((AppCompatTextView) ViewFinder.findChild(2131363002, view)) != null) {
                                    return new LayoutWelcomeBinding((ConstraintLayout) view, frameLayout);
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
    public static LayoutWelcomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutWelcomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is told not to attach; attachment happens here, which requires a non-null
        // viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.layout_welcome, viewGroup, false);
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
