/*
 * Binds view_filter_item. bind requires a tvName text view, an imgFilter and an imgThumb image
 * view, and a cardThumb CardView under a ConstraintLayout root, then wraps only the root. The four
 * children are looked up solely to confirm that they exist. inflate creates the view tree and
 * hands it to bind, and getRoot returns the root field.
 */
package galdator.hd.camera.databinding;

import androidx.viewbinding.ViewBinding;

import strings.Messages;
import views.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import galdator.hd.camera.R;

public final class ViewFilterItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    @NonNull
    public static ViewFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFilterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated unattached so the layout root is returned; attaching afterwards requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_filter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ViewFilterItemBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @NonNull
    public static ViewFilterItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Unlike in the other bindings, this cast runs before any lookup. A root of another
            // type therefore throws ClassCastException before any child is checked.
            ConstraintLayout root = (ConstraintLayout) rootView;

            // id is set before each lookup, so the break reports the first absent child in the
            // order tvName, imgFilter, imgThumb, cardThumb.
            id = R.id.tvName;
            AppCompatTextView tvName = ViewLookup.findChildViewById(id, rootView);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.imgFilter;
            AppCompatImageView imgFilter = ViewLookup.findChildViewById(id, rootView);
            if (imgFilter == null) {
                break missingId;
            }

            id = R.id.imgThumb;
            AppCompatImageView imgThumb = ViewLookup.findChildViewById(id, rootView);
            if (imgThumb == null) {
                break missingId;
            }

            id = R.id.cardThumb;
            CardView cardThumb = ViewLookup.findChildViewById(id, rootView);
            if (cardThumb == null) {
                break missingId;
            }

            return new ViewFilterItemBinding(root);
        }
        // The thrown message is the Messages.build result with the missing id's full resource name
        // appended.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(Messages.build("", "").concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
