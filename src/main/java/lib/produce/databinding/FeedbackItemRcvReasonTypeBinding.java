/*
 * Wraps the single-view reason-type list item. Its root is itself an AppCompatCheckedTextView, so
 * there are no children to look up or check.
 */
package lib.produce.databinding;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import lib.produce.R;

public final class FeedbackItemRcvReasonTypeBinding implements LayoutBinding {
    public final AppCompatCheckedTextView rootView;

    public FeedbackItemRcvReasonTypeBinding(AppCompatCheckedTextView rootView) {
        this.rootView = rootView;
    }

    public static FeedbackItemRcvReasonTypeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates against the parent without attaching, then adds the root only if asked. A null
     * parent with attachToParent true fails at addView.
     */
    public static FeedbackItemRcvReasonTypeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.feedback_item_rcv_reason_type, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * The only check is for a null view. Any root that is not an AppCompatCheckedTextView fails
     * with a ClassCastException at the cast.
     */
    public static FeedbackItemRcvReasonTypeBinding bind(View view) {
        if (view != null) {
            return new FeedbackItemRcvReasonTypeBinding((AppCompatCheckedTextView) view);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
