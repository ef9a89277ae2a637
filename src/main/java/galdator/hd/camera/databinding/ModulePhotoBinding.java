/*
 * Binds the module_photo layout, a ConstraintLayout root that must contain one ImageButton with ID
 * 2131362724. bind wraps the root only when that child is found. inflate inflates the layout and
 * passes it to bind, and getRoot returns the root.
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

public final class ModulePhotoBinding implements LayoutBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public ModulePhotoBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static ModulePhotoBinding bind(@NonNull View view) {
        // With a single required child there is no running missingId; the throw below names
        // 2131362724 directly.
        if (((ImageButton) ViewFinder.findChild(2131362724, view)) != null) {
            return new ModulePhotoBinding((ConstraintLayout) view);
        }
        throw new NullPointerException(StringUtil.combine("", "").concat(view.getResources().getResourceName(2131362724)));
    }

    @NonNull
    public static ModulePhotoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ModulePhotoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only guides the layout params here; attachment is done by hand when
        // attachToParent asks for it.
        View inflate = layoutInflater.inflate(R.layout.module_photo, viewGroup, false);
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
