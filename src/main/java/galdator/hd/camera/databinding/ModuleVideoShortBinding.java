/*
 * Binds the module_video_short layout under a ConstraintLayout root. bind requires five children
 * in order: two ImageButtons, a CustomCircleProgressBar, another ImageButton and a text view. It
 * throws a NullPointerException naming the first one missing. No child is stored, so the binding
 * offers only the root through its field and getRoot. The inflate overloads inflate the layout and
 * go through bind.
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

import galdator.hd.camera.R;
import galdator.hd.camera.widget.CustomCircleProgressBar;

public final class ModuleVideoShortBinding implements LayoutBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public ModuleVideoShortBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static ModuleVideoShortBinding bind(@NonNull View view) {
        // missingId is set before each lookup; for example, if both buttons are found but the
        // progress bar under 2131362562 is not, 2131362562 is the ID reported.
        int missingId = 2131362185;
        if (((ImageButton) ViewFinder.findChild(2131362185, view)) != null) {
            missingId = 2131362453;
            if (((ImageButton) ViewFinder.findChild(2131362453, view)) != null) {
                missingId = 2131362562;
                // Because of the cast, a view of another class under this ID ends in
                // ClassCastException rather than the missing-view error.
                if (((CustomCircleProgressBar) ViewFinder.findChild(2131362562, view)) != null) {
                    missingId = 2131362724;
                    if (((ImageButton) ViewFinder.findChild(2131362724, view)) != null) {
                        missingId = 2131362931;
                        if (((AppCompatTextView) ViewFinder.findChild(2131362931, view)) != null) {
                            return new ModuleVideoShortBinding((ConstraintLayout) view);
                        }
                    }
                }
            }
        }
        throw new NullPointerException(StringUtil.combine("", "").concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ModuleVideoShortBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ModuleVideoShortBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater does not attach; the addView below requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.module_video_short, viewGroup, false);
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
