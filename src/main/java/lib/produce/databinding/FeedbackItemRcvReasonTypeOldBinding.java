/*
 * Binds the older reason-type item layout, a lone AppCompatCheckedTextView that serves as the
 * root. It follows the same inflate-then-bind path as the newer item.
 */
package lib.produce.databinding;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import lib.produce.R;

public final class FeedbackItemRcvReasonTypeOldBinding implements LayoutBinding {
    public final AppCompatCheckedTextView rootView;

    public FeedbackItemRcvReasonTypeOldBinding(AppCompatCheckedTextView rootView) {
        this.rootView = rootView;
    }

    public static FeedbackItemRcvReasonTypeOldBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent supplies layout params only. The root is added to it by hand when attachToParent
     * is true, which needs a non-null parent.
     */
    public static FeedbackItemRcvReasonTypeOldBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.feedback_item_rcv_reason_type_old, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * A null view throws with the message "rootView". Otherwise the view is cast and wrapped with
     * no child lookups.
     */
    public static FeedbackItemRcvReasonTypeOldBinding bind(View view) {
        if (view != null) {
            return new FeedbackItemRcvReasonTypeOldBinding((AppCompatCheckedTextView) view);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
