/*
 * Binds the view_collage layout. It checks, in a fixed order, that seven AppCompatImageView
 * children with collage ids exist under the root, then wraps the root ConstraintLayout. None of
 * the seven views is stored; only root is exposed, and getRoot returns it. Both inflate methods
 * end in bind, so a missing image view shows up as a NullPointerException at inflation time.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import galdator.hd.camera.R;

public final class ViewCollageBinding implements ViewBinding {

    public final ConstraintLayout root;

    @NonNull
    public static ViewCollageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCollageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attaching is done after inflation so that bind receives the layout root. A null parent
        // with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.view_collage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ViewCollageBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @NonNull
    public static ViewCollageBinding bind(@NonNull View rootView) {
        int id;
        // The checks run collage10, collage11, collage12, then collage2, collage5, collage6 and
        // collage7. The break leaves id on the first view not found, so with collage2 missing the
        // error names collage2 even if collage5 is also absent.
        missingId: {
            id = R.id.collage10;
            AppCompatImageView collage10 = ViewLookup.findChildViewById(id, rootView);
            if (collage10 == null) {
                break missingId;
            }

            id = R.id.collage11;
            AppCompatImageView collage11 = ViewLookup.findChildViewById(id, rootView);
            if (collage11 == null) {
                break missingId;
            }

            id = R.id.collage12;
            AppCompatImageView collage12 = ViewLookup.findChildViewById(id, rootView);
            if (collage12 == null) {
                break missingId;
            }

            id = R.id.collage2;
            AppCompatImageView collage2 = ViewLookup.findChildViewById(id, rootView);
            if (collage2 == null) {
                break missingId;
            }

            id = R.id.collage5;
            AppCompatImageView collage5 = ViewLookup.findChildViewById(id, rootView);
            if (collage5 == null) {
                break missingId;
            }

            id = R.id.collage6;
            AppCompatImageView collage6 = ViewLookup.findChildViewById(id, rootView);
            if (collage6 == null) {
                break missingId;
            }

            id = R.id.collage7;
            AppCompatImageView collage7 = ViewLookup.findChildViewById(id, rootView);
            if (collage7 == null) {
                break missingId;
            }

            // The cast runs only after every lookup has passed, so a wrong root type shows up as a
            // ClassCastException rather than a missing-id error.
            return new ViewCollageBinding((ConstraintLayout) rootView);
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
