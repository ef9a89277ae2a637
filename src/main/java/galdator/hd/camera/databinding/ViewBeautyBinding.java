/*
 * Binds the view_beauty layout. bind checks that a btnCheck image, a progress seek bar and a
 * tvPercent text view exist under the root, then wraps the root ConstraintLayout. The three
 * children are only checked for presence and are not kept, so the binding exposes just root, which
 * getRoot returns. inflate always ends in bind, so a layout that lacks one of the ids fails right
 * away.
 */
package galdator.hd.camera.databinding;

import androidx.viewbinding.ViewBinding;

import strings.Messages;
import views.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import galdator.hd.camera.R;

public final class ViewBeautyBinding implements ViewBinding {

    public final ConstraintLayout root;

    @NonNull
    public static ViewBeautyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBeautyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.view_beauty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ViewBeautyBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @NonNull
    public static ViewBeautyBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before the test, so a break leaves the first missing
        // child's id for the error message. For example, if only tvPercent is absent, id holds
        // R.id.tvPercent.
        missingId: {
            id = R.id.btnCheck;
            AppCompatImageView btnCheck = ViewLookup.findChildViewById(id, rootView);
            if (btnCheck == null) {
                break missingId;
            }

            id = R.id.progress;
            AppCompatSeekBar progress = ViewLookup.findChildViewById(id, rootView);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tvPercent;
            AppCompatTextView tvPercent = ViewLookup.findChildViewById(id, rootView);
            if (tvPercent == null) {
                break missingId;
            }

            return new ViewBeautyBinding((ConstraintLayout) rootView);
        }
        // getResourceName turns the failing id into the resource's full name, which is appended to
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(Messages.build("", "").concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
