/*
 * Wraps the root of the settings_item_header layout, a ConstraintLayout, in a ViewBinding object.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or pass an existing view straight to bind. getRoot then returns that same view.
 */
package galdator.hd.camera.databinding;

import androidx.viewbinding.ViewBinding;

import strings.Messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import galdator.hd.camera.R;

public final class SettingsItemHeaderBinding implements ViewBinding {

    public final ConstraintLayout root;

    @NonNull
    public static SettingsItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot false still lets the parent supply layout params, and it
        // makes inflate return the layout root. Attaching happens separately, so bind always
        // receives the root itself.
        View root = inflater.inflate(R.layout.settings_item_header, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public SettingsItemHeaderBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @NonNull
    public static SettingsItemHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException(Messages.build("", ""));
        }
        // This layout has no child lookups, so the cast is the only check. A root that is not a
        // ConstraintLayout throws ClassCastException.
        return new SettingsItemHeaderBinding((ConstraintLayout) rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
