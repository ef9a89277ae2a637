/*
 * Binds the feedback photo item layout and keeps only its FrameLayout root. bind still requires an
 * image, a gallery LinearLayout and a text view in it, so a layout missing any of them is rejected
 * before a binding exists.
 */
package lib.produce.databinding;

import binding.LayoutBinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import lib.produce.R;

public final class ItemFeedbackPhotoBinding implements LayoutBinding {
    public final FrameLayout rootView;

    public ItemFeedbackPhotoBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static ItemFeedbackPhotoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with the parent for layout params but with attachment off, then adds the root
     * itself when attachToParent is set. A null parent in that case fails.
     */
    public static ItemFeedbackPhotoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_feedback_photo, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ItemFeedbackPhotoBinding bind(View view) {
        // Checks run in the order image, gallery, text, and id always names the one being checked.
        // With the image and gallery found but no text, the message names R.id.text.
        int id = R.id.feedback_photo_img;
        if (((AppCompatImageView) ViewFinder.findChildView(R.id.feedback_photo_img, view)) != null) {
            id = R.id.gallery;
            if (((LinearLayout) ViewFinder.findChildView(R.id.gallery, view)) != null) {
                id = R.id.text;
                if (((AppCompatTextView) ViewFinder.findChildView(R.id.text, view)) != null) {
                    return new ItemFeedbackPhotoBinding((FrameLayout) view);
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
