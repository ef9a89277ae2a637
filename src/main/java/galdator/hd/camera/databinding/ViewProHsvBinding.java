/*
 * Binds view_pro_hsv, a ConstraintLayout root that must hold a horizontalScrollView child and a
 * separator child. bind checks both, then stores the root and the separator; the scroll view is
 * only checked. inflate runs the layout through bind, and getRoot returns root.
 */
package galdator.hd.camera.databinding;

import androidx.viewbinding.ViewBinding;

import strings.Messages;
import views.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import galdator.hd.camera.R;

public final class ViewProHsvBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * The view with id separator, taken from bind's lookup; any View subclass fits.
     */
    @NonNull
    public final View separator;

    @NonNull
    public static ViewProHsvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProHsvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated unattached so the layout root comes back; attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.view_pro_hsv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ViewProHsvBinding(@NonNull ConstraintLayout root, @NonNull View separator) {
        this.root = root;
        this.separator = separator;
    }

    @NonNull
    public static ViewProHsvBinding bind(@NonNull View rootView) {
        int id;
        // If horizontalScrollView is absent, the break happens while id still holds it, so
        // separator is never looked up and the message names horizontalScrollView.
        missingId: {
            id = R.id.horizontalScrollView;
            HorizontalScrollView horizontalScrollView = ViewLookup.findChildViewById(id, rootView);
            if (horizontalScrollView == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewLookup.findChildViewById(id, rootView);
            if (separator == null) {
                break missingId;
            }

            // Both children were found, so separator is non-null; a root that is not a
            // ConstraintLayout throws ClassCastException.
            return new ViewProHsvBinding((ConstraintLayout) rootView, separator);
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
