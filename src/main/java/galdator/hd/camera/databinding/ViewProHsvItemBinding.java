/*
 * Binds view_pro_hsv_item, a FrameLayout root with an ivIcon image, a tvTitle text view and a
 * view3 child. bind checks all three, then keeps root and stores view3 as separator. ivIcon and
 * tvTitle are presence checks only. inflate passes the new tree to bind, and getRoot returns root.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import galdator.hd.camera.R;

public final class ViewProHsvItemBinding implements ViewBinding {

    public final FrameLayout root;

    /**
     * Holds the child with id view3, not a view whose id is separator.
     */
    @NonNull
    public final View separator;

    @NonNull
    public static ViewProHsvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProHsvItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.view_pro_hsv_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes separator first and root second, the reverse of the field order. bind passes view3 and
     * then the cast root.
     */
    public ViewProHsvItemBinding(@NonNull View separator, @NonNull FrameLayout root) {
        this.root = root;
        this.separator = separator;
    }

    @NonNull
    public static ViewProHsvItemBinding bind(@NonNull View rootView) {
        int id;
        // The break leaves id on the first missing child, checked in the order ivIcon, tvTitle,
        // view3. If ivIcon is missing, neither later lookup runs.
        missingId: {
            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewLookup.findChildViewById(id, rootView);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewLookup.findChildViewById(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewLookup.findChildViewById(id, rootView);
            if (view3 == null) {
                break missingId;
            }

            return new ViewProHsvItemBinding(view3, (FrameLayout) rootView);
        }
        // The missing id's full resource name is appended to the Messages.build result.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(Messages.build("", "").concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
