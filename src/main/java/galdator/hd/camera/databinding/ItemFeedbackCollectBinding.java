/*
 * Wraps the item_feedback_collect layout, whose root is itself a single AppCompatCheckedTextView,
 * so there are no children to look up. inflate creates the view and passes it to bind, which only
 * casts it; getRoot returns that same view.
 */
package galdator.hd.camera.databinding;

import binding.LayoutBinding;

import strings.StringUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;

import galdator.hd.camera.R;

public final class ItemFeedbackCollectBinding implements LayoutBinding {

    @NonNull
    public final AppCompatCheckedTextView checkedTextView;

    public ItemFeedbackCollectBinding(@NonNull AppCompatCheckedTextView appCompatCheckedTextView) {
        this.checkedTextView = appCompatCheckedTextView;
    }

    @NonNull
    public static ItemFeedbackCollectBinding bind(@NonNull View view) {
        // Only a null view reaches the throw; a non-null root of any other type fails the cast
        // with ClassCastException instead.
        if (view != null) {
            return new ItemFeedbackCollectBinding((AppCompatCheckedTextView) view);
        }
        throw new NullPointerException(StringUtil.combine("", ""));
    }

    @NonNull
    public static ItemFeedbackCollectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemFeedbackCollectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater does not attach; when attachToParent is true the view is added here, which
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_feedback_collect, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.checkedTextView;
    }
}
