/*
 * View binding for a ConstraintLayout popup that exposes four circle views. bind checks seven ids
 * in a fixed order and stops at the first one not found. circleLayout, circleText and content must
 * be present but are not kept as fields. inflate always inflates without attaching, optionally
 * adds the root to parent, then hands the root to bind.
 */
package com.lanbetec.photoeditor.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanbetec.photoeditor.R;

public final class CirclePopLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The four circle fields are typed as plain View, so their concrete type is set by the layout,
     * not by this class.
     */
    @NonNull
    public final View circleView1;

    @NonNull
    public final View circleView2;

    @NonNull
    public final View circleView3;

    @NonNull
    public final View circleView4;

    public CirclePopLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View circleView1,
            @NonNull View circleView2, @NonNull View circleView3, @NonNull View circleView4) {
        this.rootView = rootView;
        this.circleView1 = circleView1;
        this.circleView2 = circleView2;
        this.circleView3 = circleView3;
        this.circleView4 = circleView4;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CirclePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CirclePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params; with attachToParent true,
        // a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.circle_pop_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CirclePopLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it still holds the id that failed;
        // e.g. if circleText is missing, the message names circleText even though circleLayout was
        // found.
        missingId: {
            id = R.id.circleLayout;
            ConstraintLayout circleLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
            if (circleLayout == null) {
                break missingId;
            }

            id = R.id.circleText;
            TextView circleText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (circleText == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (content == null) {
                break missingId;
            }

            id = R.id.circleView1;
            View circleView1 = ViewFinder.findChildViewById(id, rootView);
            if (circleView1 == null) {
                break missingId;
            }

            id = R.id.circleView2;
            View circleView2 = ViewFinder.findChildViewById(id, rootView);
            if (circleView2 == null) {
                break missingId;
            }

            id = R.id.circleView3;
            View circleView3 = ViewFinder.findChildViewById(id, rootView);
            if (circleView3 == null) {
                break missingId;
            }

            id = R.id.circleView4;
            View circleView4 = ViewFinder.findChildViewById(id, rootView);
            if (circleView4 == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
            return new CirclePopLayoutBinding((ConstraintLayout) rootView, circleView1, circleView2,
                    circleView3, circleView4);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
