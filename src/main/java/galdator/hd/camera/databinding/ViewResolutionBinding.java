/*
 * Inflates a resolution layout and binds it, exposing the FrameLayout root and four FrameLayout
 * children. bind looks up eight children in a fixed order, four frames and then four image
 * buttons, each lookup nested inside the previous success. It constructs the binding only when all
 * eight are present, and the buttons are checked for presence but not kept. The first lookup that
 * returns null stops the chain, and its id becomes the exception message.
 */
package galdator.hd.camera.databinding;

import binding.RootViewBinding;

import text.TextResolver;

import views.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

public final class ViewResolutionBinding implements RootViewBinding {
    public final FrameLayout rootView;

    public final FrameLayout firstFrame;

    public final FrameLayout secondFrame;

    public final FrameLayout thirdFrame;

    public final FrameLayout fourthFrame;

    public static ViewResolutionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewResolutionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach set to false yields the layout root itself. The manual addView
        // then requires viewGroup to be non-null whenever attachToParent is true.
        View inflate = layoutInflater.inflate(2131558695, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The first argument is the root; the remaining four map in order to firstFrame through
     * fourthFrame.
     */
    public ViewResolutionBinding(FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5) {
        this.rootView = frameLayout;
        this.firstFrame = frameLayout2;
        this.secondFrame = frameLayout3;
        this.thirdFrame = frameLayout4;
        this.fourthFrame = frameLayout5;
    }

    // Checks the required child views; the exception names the first one that is missing.
    public static ViewResolutionBinding bind(View view) {
        // missingId is set before each lookup so that, on failure, it holds the id that was just
        // searched for. Example: if the lookup for 2131362181 returns null, the chain exits with
        // missingId at 2131362181, and that resource's name is reported.
        int missingId = 2131362179;
        FrameLayout frameLayout = (FrameLayout) ViewLookup.findChildViewById(2131362179, view);
        if (frameLayout != null) {
            missingId = 2131362180;
            FrameLayout frameLayout2 = (FrameLayout) ViewLookup.findChildViewById(2131362180, view);
            if (frameLayout2 != null) {
                missingId = 2131362181;
                FrameLayout frameLayout3 = (FrameLayout) ViewLookup.findChildViewById(2131362181, view);
                if (frameLayout3 != null) {
                    missingId = 2131362182;
                    FrameLayout frameLayout4 = (FrameLayout) ViewLookup.findChildViewById(2131362182, view);
                    if (frameLayout4 != null) {
                        missingId = 2131362615;
                        if (((ImageButton) ViewLookup.findChildViewById(2131362615, view)) != null) {
                            missingId = 2131362616;
                            if (((ImageButton) ViewLookup.findChildViewById(2131362616, view)) != null) {
                                missingId = 2131362617;
                                if (((ImageButton) ViewLookup.findChildViewById(2131362617, view)) != null) {
                                    missingId = 2131362618;
                                    if (((ImageButton) ViewLookup.findChildViewById(2131362618, view)) != null) {
                                        // The incoming view is cast to FrameLayout as the root;
                                        // any other root type throws ClassCastException.
                                        return new ViewResolutionBinding((FrameLayout) view, frameLayout, frameLayout2, frameLayout3, frameLayout4);
                                    }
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
