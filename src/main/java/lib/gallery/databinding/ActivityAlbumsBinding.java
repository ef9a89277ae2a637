/*
 * Binds the views of one inflated layout to typed fields, so callers reach them without their own
 * ID lookups. inflate creates the layout and hands it to bind, which looks up each required child
 * in a fixed order. bind throws NullPointerException naming the first ID it cannot find. The root
 * must be a ConstraintLayout, and that single object is stored in both rootView and container.
 */
package lib.gallery.databinding;

import K1.a_2;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import lib.gallery.ui.widget.FastScrollRecyclerView;
import lib.gallery.ui.widget.FastStickView;

public final class ActivityAlbumsBinding implements a_2 {
    public final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final AppCompatImageView backImageView;
    public final LottieAnimationView animationView;
    public final FastScrollRecyclerView recyclerView;

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    public static ActivityAlbumsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passes attachToRoot false to the inflater so that viewGroup only supplies layout params,
     * then adds the view itself when asked; attachToRoot true needs a non-null viewGroup.
     */
    public static ActivityAlbumsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        View view = layoutInflater.inflate(2131558428, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public ActivityAlbumsBinding(ConstraintLayout rootView, ConstraintLayout container, AppCompatImageView backImageView, LottieAnimationView animationView, FastScrollRecyclerView recyclerView) {
        this.rootView = rootView;
        this.container = container;
        this.backImageView = backImageView;
        this.animationView = animationView;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the root view, the same object held in both rootView and container.
     */
    @Override
    public final View b() {
        return rootView;
    }

    public static ActivityAlbumsBinding bind(View rootView) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException at once.
        ConstraintLayout container = (ConstraintLayout) rootView;
        // id always holds the ID about to be looked up, so when a lookup returns null the
        // exception below reports that one.
        int id = 2131362362;
        AppCompatImageView backImageView = ViewBindings.findChildViewById(rootView, 2131362362);
        if (backImageView != null) {
            id = 2131362412;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, 2131362412);
            if (animationView != null) {
                id = 2131362643;
                FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131362643);
                if (recyclerView != null) {
                    id = 2131362852;
                    // This view must be present for binding to succeed, but the found view is not
                    // kept in any field.
                    FastStickView searchStickView = ViewBindings.findChildViewById(rootView, 2131362852);
                    if (searchStickView != null) {
                        return new ActivityAlbumsBinding(container, container, backImageView, animationView, recyclerView);
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
