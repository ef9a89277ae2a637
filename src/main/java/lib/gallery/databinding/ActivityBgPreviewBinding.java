/*
 * Binds one inflated layout's root and five of its children to typed fields. inflate creates the
 * layout and passes it to bind. bind looks the children up in a fixed order and builds the binding
 * only if all five are found. Otherwise it throws NullPointerException naming the first missing
 * ID.
 */
package lib.gallery.databinding;

import K1.a_2;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityBgPreviewBinding implements a_2 {
    public final ConstraintLayout rootView;
    public final AppCompatImageView imageView;
    public final LottieAnimationView animationView;
    public final ViewPager2 viewPager;
    public final AppCompatTextView firstTextView;
    public final AppCompatTextView secondTextView;

    /**
     * Inflates detached and without parent layout params; the caller must attach the returned root
     * itself.
     */
    public static ActivityBgPreviewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is handed to the inflater only so it can build layout params, and attaching is
     * done by addView afterwards; attachToRoot true requires a non-null viewGroup.
     */
    public static ActivityBgPreviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        View view = layoutInflater.inflate(2131558429, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public ActivityBgPreviewBinding(ConstraintLayout rootView, AppCompatImageView imageView, LottieAnimationView animationView, ViewPager2 viewPager, AppCompatTextView firstTextView, AppCompatTextView secondTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.animationView = animationView;
        this.viewPager = viewPager;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    /**
     * Returns rootView, the root that bind cast to ConstraintLayout.
     */
    @Override
    public final View b() {
        return rootView;
    }

    public static ActivityBgPreviewBinding bind(View rootView) {
        // Each lookup is preceded by setting id to the ID sought, so after a null result id names
        // the missing view for the throw at the end.
        int id = 2131362362;
        // The declared type sets the generic return of findChildViewById, so a view with this ID
        // but another class throws ClassCastException instead of the missing-view exception.
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, 2131362362);
        if (imageView != null) {
            id = 2131362412;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, 2131362412);
            if (animationView != null) {
                id = 2131362537;
                ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, 2131362537);
                if (viewPager != null) {
                    id = 2131362932;
                    AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, 2131362932);
                    if (firstTextView != null) {
                        id = 2131362995;
                        AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, 2131362995);
                        if (secondTextView != null) {
                            // The root is cast only here, after all five lookups succeed, so a
                            // root that is not a ConstraintLayout fails with ClassCastException
                            // only once every child was found.
                            return new ActivityBgPreviewBinding((ConstraintLayout) rootView, imageView, animationView, viewPager, firstTextView, secondTextView);
                        }
                    }
                }
            }
        }
        // Reached from any of the five failed null checks; getResourceName turns the last ID
        // assigned into a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
