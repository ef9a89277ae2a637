/*
 * Inflates a zoom layout and binds it, storing the ConstraintLayout root and two FrameLayout
 * children. bind checks seven children in order: a seek bar, the two frames, three checked text
 * views and a text view, each lookup nested in the previous one's success. Only the frames are
 * stored; the rest must merely exist. Any null result ends the chain, and the id last assigned to
 * missingId is reported through a NullPointerException.
 */
package galdator.hd.camera.databinding;

import binding.RootViewBinding;

import text.TextResolver;

import views.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewZoomBinding implements RootViewBinding {
    public final ConstraintLayout rootView;

    public final FrameLayout firstFrame;

    public final FrameLayout secondFrame;

    public static ViewZoomBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewZoomBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating without attaching returns the layout root for bind. Attaching is done by hand
        // and dereferences viewGroup, so viewGroup must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(2131558699, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The two frames are assigned in argument order to firstFrame and secondFrame.
     */
    public ViewZoomBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.rootView = constraintLayout;
        this.firstFrame = frameLayout;
        this.secondFrame = frameLayout2;
    }

    // Checks the required child views; the exception names the first one that is missing.
    public static ViewZoomBinding bind(View view) {
        // missingId moves ahead of each lookup. For instance, a layout lacking the second frame
        // leaves it at 2131362411, and the exception names that resource.
        int missingId = 2131361915;
        if (((AppCompatSeekBar) ViewLookup.findChildViewById(2131361915, view)) != null) {
            missingId = 2131362410;
            FrameLayout frameLayout = (FrameLayout) ViewLookup.findChildViewById(2131362410, view);
            if (frameLayout != null) {
                missingId = 2131362411;
                FrameLayout frameLayout2 = (FrameLayout) ViewLookup.findChildViewById(2131362411, view);
                if (frameLayout2 != null) {
                    missingId = 2131363005;
                    if (((AppCompatCheckedTextView) ViewLookup.findChildViewById(2131363005, view)) != null) {
                        missingId = 2131363006;
                        if (((AppCompatCheckedTextView) ViewLookup.findChildViewById(2131363006, view)) != null) {
                            missingId = 2131363007;
                            if (((AppCompatCheckedTextView) ViewLookup.findChildViewById(2131363007, view)) != null) {
                                missingId = 2131363008;
                                if (((AppCompatTextView) ViewLookup.findChildViewById(2131363008, view)) != null) {
                                    // The root must be a ConstraintLayout; otherwise the cast
                                    // throws ClassCastException.
                                    return new ViewZoomBinding((ConstraintLayout) view, frameLayout, frameLayout2);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(TextResolver.resolve("", "").concat(resourceName));
    }

    @Override
    public final View getRootView() {
        return this.rootView;
    }
}
