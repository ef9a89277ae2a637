/*
 * Binds the bottom photo-choice dialog layout and exposes the ConstraintLayout root and three text
 * views for cancel, choose-photo and take-photo. inflate leads to bind. bind first requires a
 * container LinearLayout, which it does not keep, then the three text views. The first one missing
 * stops it with an exception that names it.
 */
package lib.produce.databinding;

import binding.LayoutBinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lib.produce.R;

public final class LayoutBottomDialogChoosePhotoBinding implements LayoutBinding {
    public final AppCompatTextView cancelText;
    public final AppCompatTextView choosePhotoText;
    public final ConstraintLayout rootView;
    public final AppCompatTextView takePhotoText;

    /**
     * Takes views that are already verified. bind is the path that makes sure none of them is
     * null.
     */
    public LayoutBottomDialogChoosePhotoBinding(ConstraintLayout rootView, AppCompatTextView cancelText, AppCompatTextView choosePhotoText, AppCompatTextView takePhotoText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.choosePhotoText = choosePhotoText;
        this.takePhotoText = takePhotoText;
    }

    public static LayoutBottomDialogChoosePhotoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent only shapes the layout params during inflation. attachToParent true adds the root
     * to it and needs it to be non-null.
     */
    public static LayoutBottomDialogChoosePhotoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_bottom_dialog_choose_photo, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static LayoutBottomDialogChoosePhotoBinding bind(View view) {
        // container is checked first, so a layout without it fails naming R.id.container even when
        // all three text views are present.
        int id = R.id.container;
        if (((LinearLayout) ViewFinder.findChildView(R.id.container, view)) != null) {
            id = R.id.cancel_text;
            AppCompatTextView cancelText = (AppCompatTextView) ViewFinder.findChildView(R.id.cancel_text, view);
            if (cancelText != null) {
                id = R.id.choose_photo_text;
                AppCompatTextView choosePhotoText = (AppCompatTextView) ViewFinder.findChildView(R.id.choose_photo_text, view);
                if (choosePhotoText != null) {
                    id = R.id.take_photo_text;
                    AppCompatTextView takePhotoText = (AppCompatTextView) ViewFinder.findChildView(R.id.take_photo_text, view);
                    if (takePhotoText != null) {
                        // The cast of the root to ConstraintLayout throws ClassCastException if
                        // the layout root has another type.
                        return new LayoutBottomDialogChoosePhotoBinding((ConstraintLayout) view, cancelText, choosePhotoText, takePhotoText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
