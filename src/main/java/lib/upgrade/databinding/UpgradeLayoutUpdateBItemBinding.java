/*
 * Binds a layout whose root is itself the single AppCompatTextView, so there are no children to
 * look up or check. The inflate overloads build the view from the layout resource and hand it to
 * bind, which only casts the root.
 */
package lib.upgrade.databinding;

import binding.RootBinding;

import strings.StringResolver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import lib.upgrade.R;

public final class UpgradeLayoutUpdateBItemBinding implements RootBinding {
    @NonNull
    public final AppCompatTextView rootView;

    public UpgradeLayoutUpdateBItemBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UpgradeLayoutUpdateBItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeLayoutUpdateBItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the root by hand; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.upgrade_layout_update_b_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpgradeLayoutUpdateBItemBinding bind(@NonNull View rootView) {
        // Checks for null explicitly instead of relying on the annotation, so a null argument
        // fails here with the message built by StringResolver.resolve.
        if (rootView == null) {
            throw new NullPointerException(StringResolver.resolve("", ""));
        }
        // A root of any other view type fails this cast with a ClassCastException.
        return new UpgradeLayoutUpdateBItemBinding((AppCompatTextView) rootView);
    }
}
