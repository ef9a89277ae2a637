/*
 * Binds view_menu, a FrameLayout root that must contain an rvMenu RecyclerView. bind checks for
 * rvMenu, then wraps the root. The RecyclerView itself is not stored, so callers reach it only
 * through root. Both inflate paths end in bind, and getRoot returns root.
 */
package galdator.hd.camera.databinding;

import androidx.viewbinding.ViewBinding;

import strings.Messages;
import views.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import galdator.hd.camera.R;

public final class ViewMenuBinding implements ViewBinding {

    public final FrameLayout root;

    @NonNull
    public static ViewMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated unattached so the FrameLayout root is returned; a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.view_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ViewMenuBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @NonNull
    public static ViewMenuBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, reaching the code after the block always means rvMenu was not
        // found, and the message names it.
        missingId: {
            id = R.id.rvMenu;
            RecyclerView rvMenu = ViewLookup.findChildViewById(id, rootView);
            if (rvMenu == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout; any other type throws
            // ClassCastException.
            return new ViewMenuBinding((FrameLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(Messages.build("", "").concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
