/*
 * Binds view_flash and keeps its root FrameLayout and four inner FrameLayouts as public fields.
 * bind confirms that frame1 to frame4 and four ImageButtons (onFlash, onFlashAuto, onFlashOff,
 * onFlashTorch) all exist, then builds the binding from the frames. The buttons are checked but
 * not stored. inflate always goes through bind, and getRoot returns root.
 */
package galdator.hd.camera.databinding;

import androidx.viewbinding.ViewBinding;

import strings.Messages;
import views.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import galdator.hd.camera.R;

public final class ViewFlashBinding implements ViewBinding {

    public final FrameLayout root;

    /**
     * frameOne to frameFour hold the views with ids frame1 to frame4. The fields are declared in a
     * different order from the constructor's parameters, but the constructor assigns them by name.
     */
    public final FrameLayout frameFour;

    public final FrameLayout frameOne;

    public final FrameLayout frameThree;

    public final FrameLayout frameTwo;

    @NonNull
    public static ViewFlashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFlashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.view_flash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Arguments go in the order root, frameOne, frameTwo, frameThree, frameFour; bind passes
     * frame1 through frame4 in that order.
     */
    public ViewFlashBinding(
            @NonNull FrameLayout root,
            @NonNull FrameLayout frameOne,
            @NonNull FrameLayout frameTwo,
            @NonNull FrameLayout frameThree,
            @NonNull FrameLayout frameFour
    ) {
        this.root = root;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
    }

    @NonNull
    public static ViewFlashBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id on the first view not found. The checks run frame1 to frame4, then
        // onFlash, onFlashAuto, onFlashOff and onFlashTorch, so if only onFlashOff is missing, the
        // exception names onFlashOff.
        missingId: {
            id = R.id.frame1;
            FrameLayout frame1 = ViewLookup.findChildViewById(id, rootView);
            if (frame1 == null) {
                break missingId;
            }

            id = R.id.frame2;
            FrameLayout frame2 = ViewLookup.findChildViewById(id, rootView);
            if (frame2 == null) {
                break missingId;
            }

            id = R.id.frame3;
            FrameLayout frame3 = ViewLookup.findChildViewById(id, rootView);
            if (frame3 == null) {
                break missingId;
            }

            id = R.id.frame4;
            FrameLayout frame4 = ViewLookup.findChildViewById(id, rootView);
            if (frame4 == null) {
                break missingId;
            }

            id = R.id.onFlash;
            ImageButton onFlash = ViewLookup.findChildViewById(id, rootView);
            if (onFlash == null) {
                break missingId;
            }

            id = R.id.onFlashAuto;
            ImageButton onFlashAuto = ViewLookup.findChildViewById(id, rootView);
            if (onFlashAuto == null) {
                break missingId;
            }

            id = R.id.onFlashOff;
            ImageButton onFlashOff = ViewLookup.findChildViewById(id, rootView);
            if (onFlashOff == null) {
                break missingId;
            }

            id = R.id.onFlashTorch;
            ImageButton onFlashTorch = ViewLookup.findChildViewById(id, rootView);
            if (onFlashTorch == null) {
                break missingId;
            }

            // This line is reached only when all eight lookups succeeded, so every frame passed
            // here is non-null, which matches the constructor's annotations.
            return new ViewFlashBinding((FrameLayout) rootView, frame1, frame2, frame3, frame4);
        }
        // getResourceName maps the failing id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(Messages.build("", "").concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
