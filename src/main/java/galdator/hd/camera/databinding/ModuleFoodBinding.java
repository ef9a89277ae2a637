/*
 * Binds the module_food layout, a ConstraintLayout root that must contain three ImageButtons. bind
 * checks them in the order 2131362143, 2131362453, then 2131362724, and throws a
 * NullPointerException naming the first one absent. None of the buttons is stored, so only the
 * root is reachable, through the field and getRoot. The inflate overloads inflate the layout and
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
import androidx.constraintlayout.widget.ConstraintLayout;

import galdator.hd.camera.R;

public final class ModuleFoodBinding implements LayoutBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public ModuleFoodBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static ModuleFoodBinding bind(@NonNull View view) {
        int missingId = 2131362143;
        if (((ImageButton) ViewFinder.findChild(2131362143, view)) != null) {
            missingId = 2131362453;
            if (((ImageButton) ViewFinder.findChild(2131362453, view)) != null) {
                missingId = 2131362724;
                if (((ImageButton) ViewFinder.findChild(2131362724, view)) != null) {
                    return new ModuleFoodBinding((ConstraintLayout) view);
                }
            }
        }
        throw new NullPointerException(StringUtil.combine("", "").concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ModuleFoodBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ModuleFoodBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Not attached by the inflater; if attachToParent is true, the view is added to viewGroup
        // here, so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.module_food, viewGroup, false);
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
