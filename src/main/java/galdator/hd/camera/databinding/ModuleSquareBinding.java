/*
 * Binds the module_square layout, a ConstraintLayout root with six required children: a
 * DrawPreviewView, two ImageButtons, a RelativeLayout, a CameraView and a plain View. bind checks
 * them in order and throws a NullPointerException naming the first one missing. The CameraView and
 * the View found under 2131362579 are kept alongside the root; the rest must be present but are
 * not held. inflate inflates the layout and passes it to bind.
 */
package galdator.hd.camera.databinding;

import binding.LayoutBinding;

import views.ViewFinder;

import strings.StringUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraView;
import galdator.hd.camera.main.preview.DrawPreviewView;

public final class ModuleSquareBinding implements LayoutBinding {

    @NonNull
    public final CameraView cameraView;

    /**
     * Typed only as View; it is whatever view sits under ID 2131362579.
     */
    @NonNull
    public final View overlayView;

    @NonNull
    public final ConstraintLayout rootView;

    public ModuleSquareBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CameraView cameraView, @NonNull View view) {
        this.rootView = constraintLayout;
        this.cameraView = cameraView;
        this.overlayView = view;
    }

    @NonNull
    public static ModuleSquareBinding bind(@NonNull View view) {
        // Updated before each lookup, so the thrown message names the first missing child; for
        // example, if every lookup through 2131362453 succeeds but the CameraView is absent,
        // 2131362578 is reported.
        int missingId = 2131362101;
        if (((DrawPreviewView) ViewFinder.findChild(2131362101, view)) != null) {
            missingId = 2131362143;
            if (((ImageButton) ViewFinder.findChild(2131362143, view)) != null) {
                missingId = 2131362376;
                if (((RelativeLayout) ViewFinder.findChild(2131362376, view)) != null) {
                    missingId = 2131362453;
                    if (((ImageButton) ViewFinder.findChild(2131362453, view)) != null) {
                        missingId = 2131362578;
                        // Because of the cast, a view of another class under this ID fails with
                        // ClassCastException instead of the missing-view error.
                        CameraView cameraView = (CameraView) ViewFinder.findChild(2131362578, view);
                        if (cameraView != null) {
                            missingId = 2131362579;
                            View overlayView = ViewFinder.findChild(2131362579, view);
                            if (overlayView != null) {
                                return new ModuleSquareBinding((ConstraintLayout) view, cameraView, overlayView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(StringUtil.combine("", "").concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ModuleSquareBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ModuleSquareBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Not attached by the inflater; an attachToParent of true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.module_square, viewGroup, false);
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
