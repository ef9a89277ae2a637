/*
 * Wraps the view_filter layout, whose root is itself a RecyclerView, in a ViewBinding. bind only
 * checks the view for null and casts it; it does no child lookups. Both inflate methods pass
 * through bind, and getRoot returns the stored RecyclerView.
 */
package galdator.hd.camera.databinding;

import androidx.viewbinding.ViewBinding;

import strings.Messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import galdator.hd.camera.R;

public final class ViewFilterBinding implements ViewBinding {

    public final RecyclerView root;

    @NonNull
    public static ViewFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false gives the root its layout params without
        // attaching it, so the returned view is the RecyclerView itself.
        View root = inflater.inflate(R.layout.view_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ViewFilterBinding(@NonNull RecyclerView root) {
        this.root = root;
    }

    @NonNull
    public static ViewFilterBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException(Messages.build("", ""));
        }
        return new ViewFilterBinding((RecyclerView) rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
