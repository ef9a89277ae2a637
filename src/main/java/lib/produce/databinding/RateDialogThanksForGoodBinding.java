/*
 * Binds the thank-you dialog shown for a good rating and keeps just its ConstraintLayout root.
 * Before building the binding, bind checks for a submit button, the star AppCompatImageView and
 * two text views. The first one not found causes an exception naming its id.
 */
package lib.produce.databinding;

import binding.LayoutBinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lib.produce.R;

public final class RateDialogThanksForGoodBinding implements LayoutBinding {
    public final ConstraintLayout rootView;

    public RateDialogThanksForGoodBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static RateDialogThanksForGoodBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed for layout params with attachment off. The root is then added to it by
     * hand when attachToParent is true, so that case needs a non-null parent.
     */
    public static RateDialogThanksForGoodBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.rate_dialog_thanks_for_good, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static RateDialogThanksForGoodBinding bind(View view) {
        // The order sets the error: submit_btn, star, tv_content_connect, tv_message. A layout
        // lacking both text views reports only tv_content_connect.
        int id = R.id.submit_btn;
        if (((Button) ViewFinder.findChildView(R.id.submit_btn, view)) != null) {
            id = R.id.star;
            if (((AppCompatImageView) ViewFinder.findChildView(R.id.star, view)) != null) {
                id = R.id.tv_content_connect;
                if (((TextView) ViewFinder.findChildView(R.id.tv_content_connect, view)) != null) {
                    id = R.id.tv_message;
                    if (((TextView) ViewFinder.findChildView(R.id.tv_message, view)) != null) {
                        return new RateDialogThanksForGoodBinding((ConstraintLayout) view);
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
