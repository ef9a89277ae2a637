/*
 * Binds one inflated layout's root and eight of its children to typed fields, and also requires a
 * ninth child that it does not keep. inflate creates the layout and passes it to bind, which looks
 * up all nine IDs one after another. Each lookup is nested inside the null check of the one before
 * it. The binding is built only when every lookup succeeds; the first absent ID ends bind with a
 * NullPointerException naming that ID.
 */
package lib.gallery.databinding;

import K1.a_2;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import lib.gallery.ui.widget.FastScrollRecyclerView;
import lib.gallery.ui.widget.FastStickView;

public final class ActivityBgSelectBinding implements a_2 {
    public final ConstraintLayout rootView;
    public final AppCompatImageView firstImageView;
    public final AppCompatImageView secondImageView;
    public final AppCompatImageView thirdImageView;
    public final FrameLayout frameContainer;
    public final LottieAnimationView animationView;
    public final FastScrollRecyclerView recyclerView;
    public final AppCompatTextView firstTextView;
    public final AppCompatTextView secondTextView;

    /**
     * Inflates with no parent, so the root stays detached and gets no parent layout params.
     */
    public static ActivityBgSelectBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater never attaches the view, and viewGroup only provides layout params; addView
     * attaches it afterwards when attachToRoot is true, which requires viewGroup to be non-null.
     */
    public static ActivityBgSelectBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        View view = layoutInflater.inflate(2131558430, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public ActivityBgSelectBinding(ConstraintLayout rootView, AppCompatImageView firstImageView, AppCompatImageView secondImageView, AppCompatImageView thirdImageView, FrameLayout frameContainer, LottieAnimationView animationView, FastScrollRecyclerView recyclerView, AppCompatTextView firstTextView, AppCompatTextView secondTextView) {
        this.rootView = rootView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.frameContainer = frameContainer;
        this.animationView = animationView;
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    /**
     * Returns rootView, the ConstraintLayout that bind cast from the inflated root.
     */
    @Override
    public final View b() {
        return rootView;
    }

    public static ActivityBgSelectBinding bind(View rootView) {
        // Before every lookup id is overwritten with the ID being sought, so on failure it still
        // holds the ID that was not found.
        int id = 2131362334;
        AppCompatImageView firstImageView = ViewBindings.findChildViewById(rootView, 2131362334);
        if (firstImageView != null) {
            id = 2131362362;
            // The three image views share one type, so only their order in the lookups and in the
            // final constructor call keeps them apart; swapping two of them would still compile.
            AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, 2131362362);
            if (secondImageView != null) {
                id = 2131362368;
                AppCompatImageView thirdImageView = ViewBindings.findChildViewById(rootView, 2131362368);
                if (thirdImageView != null) {
                    id = 2131362375;
                    // A FrameLayout is required here; a view with this ID but another class ends
                    // in ClassCastException rather than the missing-view exception.
                    FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, 2131362375);
                    if (frameContainer != null) {
                        id = 2131362412;
                        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, 2131362412);
                        if (animationView != null) {
                            id = 2131362648;
                            // Found as a FastScrollRecyclerView, so the layout must declare that
                            // class or a subclass under this ID.
                            FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131362648);
                            if (recyclerView != null) {
                                id = 2131362852;
                                // This view must exist for bind to succeed, yet it is dropped once
                                // checked; no field or constructor parameter holds it.
                                FastStickView searchStickView = ViewBindings.findChildViewById(rootView, 2131362852);
                                if (searchStickView != null) {
                                    id = 2131362913;
                                    AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, 2131362913);
                                    if (firstTextView != null) {
                                        id = 2131362995;
                                        // Ninth and last lookup; reaching it means the eight
                                        // earlier views were all found.
                                        AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, 2131362995);
                                        if (secondTextView != null) {
                                            // The root is cast only after every lookup, so a root
                                            // that is not a ConstraintLayout fails with
                                            // ClassCastException only when all nine children
                                            // exist; the arguments must follow the constructor's
                                            // parameter order.
                                            return new ActivityBgSelectBinding((ConstraintLayout) rootView, firstImageView, secondImageView, thirdImageView, frameContainer, animationView, recyclerView, firstTextView, secondTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any of the nine failed null checks; the message carries the resource name
        // of the last ID assigned, which is the one whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
