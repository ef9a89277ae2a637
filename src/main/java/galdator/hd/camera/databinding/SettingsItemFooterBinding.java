/*
 * Wraps the settings_item_footer layout, whose root is a single AppCompatTextView with no children
 * to look up. inflate builds that view and passes it to bind, which casts it and stores it as
 * rootView; getRoot returns it.
 */
package galdator.hd.camera.databinding;

import binding.LayoutBinding;

import strings.StringUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import galdator.hd.camera.R;

public final class SettingsItemFooterBinding implements LayoutBinding {

    @NonNull
    public final AppCompatTextView rootView;

    public SettingsItemFooterBinding(@NonNull AppCompatTextView appCompatTextView) {
        this.rootView = appCompatTextView;
    }

    @NonNull
    public static SettingsItemFooterBinding bind(@NonNull View view) {
        // Only a null view reaches the throw; a non-null view that is not an AppCompatTextView
        // fails the cast instead.
        if (view != null) {
            return new SettingsItemFooterBinding((AppCompatTextView) view);
        }
        throw new NullPointerException(StringUtil.combine("", ""));
    }

    @NonNull
    public static SettingsItemFooterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SettingsItemFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Not attached by the inflater; viewGroup must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.settings_item_footer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
