/*
 * View binding for a layout made of a single LottieAnimationView. bind does no child lookups: it
 * casts the given view directly, so that view must itself be the animation view.
 */
package com.lanbetec.photoeditor.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.lanbetec.photoeditor.R;

public final class ViewRetouchStarAnimBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView rootView;

    public ViewRetouchStarAnimBinding(@NonNull LottieAnimationView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRetouchStarAnimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRetouchStarAnimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params; a null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.view_retouch_star_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRetouchStarAnimBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView"; a root that is not a
        // LottieAnimationView fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LottieAnimationView animationView = (LottieAnimationView) rootView;

        return new ViewRetouchStarAnimBinding(animationView);
    }
}
