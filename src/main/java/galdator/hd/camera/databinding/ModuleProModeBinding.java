/*
 * Binds the module_pro_mode layout under a ConstraintLayout root. bind requires five children,
 * checked in order: a nested ConstraintLayout, an ImageButton, a HorizontalScrollView and two more
 * ImageButtons. The first absent one ends the check with a NullPointerException carrying its
 * resource name. No child is stored, so the binding exposes only the root. inflate builds the view
 * and passes it through bind.
 */
package galdator.hd.camera.databinding;

import binding.LayoutBinding;

import views.ViewFinder;

import strings.StringUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import galdator.hd.camera.R;

public final class ModuleProModeBinding implements LayoutBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public ModuleProModeBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static ModuleProModeBinding bind(@NonNull View view) {
        // Tracks the ID under test; if the first four lookups succeed but 2131362724 fails, the
        // exception reports 2131362724.
        int missingId = 2131362022;
        if (((ConstraintLayout) ViewFinder.findChild(2131362022, view)) != null) {
            missingId = 2131362185;
            if (((ImageButton) ViewFinder.findChild(2131362185, view)) != null) {
                missingId = 2131362257;
                if (((HorizontalScrollView) ViewFinder.findChild(2131362257, view)) != null) {
                    missingId = 2131362712;
                    if (((ImageButton) ViewFinder.findChild(2131362712, view)) != null) {
                        missingId = 2131362724;
                        if (((ImageButton) ViewFinder.findChild(2131362724, view)) != null) {
                            return new ModuleProModeBinding((ConstraintLayout) view);
                        }
                    }
                }
            }
        }
        throw new NullPointerException(StringUtil.combine("", "").concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ModuleProModeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ModuleProModeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup supplies layout params without attaching; it must be non-null when
        // attachToParent is true because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.module_pro_mode, viewGroup, false);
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
