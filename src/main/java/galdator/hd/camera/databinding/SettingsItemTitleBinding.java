/*
 * Wraps the root of the settings_item_title layout in a ViewBinding; that root is itself an
 * AppCompatTextView and has no children to check. Both inflate methods hand the inflated view to
 * bind, and getRoot returns the stored text view.
 */
package galdator.hd.camera.databinding;

import androidx.viewbinding.ViewBinding;

import strings.Messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import galdator.hd.camera.R;

public final class SettingsItemTitleBinding implements ViewBinding {

    public final AppCompatTextView root;

    @NonNull
    public static SettingsItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsItemTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The view is inflated unattached, so the returned value is the text view rather than the
        // parent. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.settings_item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public SettingsItemTitleBinding(@NonNull AppCompatTextView root) {
        this.root = root;
    }

    @NonNull
    public static SettingsItemTitleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException(Messages.build("", ""));
        }
        // A view of any other type throws ClassCastException here. This is the only structural
        // check in bind.
        return new SettingsItemTitleBinding((AppCompatTextView) rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
