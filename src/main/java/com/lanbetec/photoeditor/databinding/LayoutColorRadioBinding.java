/*
 * View binding whose layout is inflated straight into a caller-supplied parent, so the parent
 * itself becomes the binding's root. bind only confirms that imageCackground and text exist under
 * that root and keeps no references to them.
 */
package com.lanbetec.photoeditor.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.ga.editor.basecommon.widget.TypeFaceTextView;
import com.lanbetec.photoeditor.R;

public final class LayoutColorRadioBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public LayoutColorRadioBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutColorRadioBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageCackground;
            AppCompatImageView imageCackground = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
            if (imageCackground == null) {
                break missingId;
            }

            id = R.id.text;
            TypeFaceTextView text = (TypeFaceTextView) ViewFinder.findChildViewById(id, rootView);
            if (text == null) {
                break missingId;
            }

            // Only the root is stored; the two lookups above act as presence checks that throw if
            // either view is missing.
            return new LayoutColorRadioBinding(rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutColorRadioBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent. bind then runs on parent
        // rather than on a separate inflated root, so getRoot returns parent.
        inflater.inflate(R.layout.layout_color_radio, parent);
        return bind(parent);
    }
}
