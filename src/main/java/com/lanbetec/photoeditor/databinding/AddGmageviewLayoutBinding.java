/*
 * View binding for a layout whose root is a FrameLayout holding a GPUImageView. Both inflate
 * overloads lead to bind, which looks the image view up by id and throws a NullPointerException
 * naming that id if it is absent.
 */
package com.lanbetec.photoeditor.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanbetec.photoeditor.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class AddGmageviewLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final GPUImageView imageView;

    public AddGmageviewLayoutBinding(@NonNull FrameLayout rootView, @NonNull GPUImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AddGmageviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddGmageviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from
        // parent, and attaching is done by hand below. parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.add_gmageview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddGmageviewLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageView;
            GPUImageView imageView = (GPUImageView) ViewFinder.findChildViewById(id, rootView);
            if (imageView == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new AddGmageviewLayoutBinding((FrameLayout) rootView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
