/*
 * Inflates or wraps the feedback-thanks dialog layout and exposes its root plus three text views.
 * Both inflate overloads pass the new root to bind. bind checks the required children in a fixed
 * order and either builds the binding or throws an exception naming the first missing id. The icon
 * image must be present but is not kept.
 */
package lib.produce.databinding;

import binding.LayoutBinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import lib.produce.R;

public final class DialogFeedbackThanksBinding implements LayoutBinding {
    public final TextView closeText;
    public final ConstraintLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Stores views that bind has already checked, so calling this constructor directly skips those
     * checks.
     */
    public DialogFeedbackThanksBinding(ConstraintLayout rootView, TextView closeText, TextView subtitleText, TextView titleText) {
        this.rootView = rootView;
        this.closeText = closeText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public static DialogFeedbackThanksBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is given to the inflater with attach off, so it only shapes the layout params.
     * Attaching is then done by hand, so attachToParent true with a null parent fails at addView.
     */
    public static DialogFeedbackThanksBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.dialog_feedback_thanks, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static DialogFeedbackThanksBinding bind(View view) {
        // id is moved forward before each lookup. For example, if closeText is found but the icon
        // is missing, the exception names R.id.iconImageView.
        int id = R.id.closeText;
        TextView closeText = (TextView) ViewFinder.findChildView(R.id.closeText, view);
        if (closeText != null) {
            id = R.id.iconImageView;
            if (((ImageView) ViewFinder.findChildView(R.id.iconImageView, view)) != null) {
                id = R.id.subtitleText;
                TextView subtitleText = (TextView) ViewFinder.findChildView(R.id.subtitleText, view);
                if (subtitleText != null) {
                    id = R.id.titleText;
                    TextView titleText = (TextView) ViewFinder.findChildView(R.id.titleText, view);
                    if (titleText != null) {
                        return new DialogFeedbackThanksBinding((ConstraintLayout) view, closeText, subtitleText, titleText);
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
