/*
 * Wraps an inflated layout holding a tab strip, a text view and a view pager, and gives typed
 * references to each. Both inflate overloads end in bind, which looks up every required child by
 * resource id in a fixed order. It either builds the holder or throws an exception naming the
 * first id it could not find. The fields are final and set once by the constructor, so a holder
 * keeps referring to the views found at bind time.
 */
package lib.gallery.databinding;

import binding.RootViewBinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class EditorCutoutGuidePermBinding implements RootViewBinding {
    public final ConstraintLayout root;
    public final TabLayout tabLayout;
    public final AppCompatTextView textView;
    public final ViewPager2 viewPager;
    /**
     * Passes no parent, so the inflated root gets no layout params from a container and is never
     * attached.
     */
    public static EditorCutoutGuidePermBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditorCutoutGuidePermBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, a non-null parent still supplies layout params, and the
        // returned view is the inflated root rather than the parent; attaching is done by the next
        // step instead.
        View root = inflater.inflate(2131558509, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
    public EditorCutoutGuidePermBinding(ConstraintLayout root, TabLayout tabLayout, AppCompatTextView textView, ViewPager2 viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.textView = textView;
        this.viewPager = viewPager;
    }
    public static EditorCutoutGuidePermBinding bind(View root) {
        int id;
        // Single pass; a break leaves with the id of the first missing view.
        do {
            id = 2131362803;
            TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(2131362803, root);
            if ((tabLayout == null)) {
                break;
            }
            id = 2131362951;
            AppCompatTextView textView = (AppCompatTextView) ViewFinder.findChildViewById(2131362951, root);
            if ((textView == null)) {
                break;
            }
            id = 2131363030;
            ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(2131363030, root);
            if ((viewPager != null)) {
                return new EditorCutoutGuidePermBinding((ConstraintLayout) root, tabLayout, textView, viewPager);
            }
        } while (false);
        // id still holds the value assigned just before the lookup that failed; if only the view
        // pager is missing, it is the third id, so the message names that resource.
        String id2 = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(id2));
    }
}
