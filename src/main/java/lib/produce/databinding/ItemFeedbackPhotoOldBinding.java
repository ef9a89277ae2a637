/*
 * Runs the same checks as the newer photo item but on the old layout resource. inflate goes
 * through bind, which verifies the image, gallery and text children and then wraps the FrameLayout
 * root as the only stored view.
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

public final class ItemFeedbackPhotoOldBinding implements LayoutBinding {
    public final FrameLayout rootView;

    public ItemFeedbackPhotoOldBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static ItemFeedbackPhotoOldBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true calls addView on the given parent, so it needs a non-null parent. False
     * returns a detached root that still got its layout params from that parent.
     */
    public static ItemFeedbackPhotoOldBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_feedback_photo_old, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ItemFeedbackPhotoOldBinding bind(View view) {
        // The first failing lookup stops the chain and leaves id at that view. For example, a
        // missing gallery gives a message built from the resource name of R.id.gallery.
        int id = R.id.feedback_photo_img;
        if (((AppCompatImageView) ViewFinder.findChildView(R.id.feedback_photo_img, view)) != null) {
            id = R.id.gallery;
            if (((LinearLayout) ViewFinder.findChildView(R.id.gallery, view)) != null) {
                id = R.id.text;
                if (((AppCompatTextView) ViewFinder.findChildView(R.id.text, view)) != null) {
                    return new ItemFeedbackPhotoOldBinding((FrameLayout) view);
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
