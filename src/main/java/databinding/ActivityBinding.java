/*
 * Holds the already-found views of the media slider layout: the root ConstraintLayout, its action
 * buttons, the pager and the header binding. The constructor stores each view as given, and
 * getRoot returns the root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import lib.gallery.databinding.LayoutMediaDetailsHeaderBinding;

/** The views of activity_image_slider (the media slider). */
public final class ActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Barrier barrier;
    public final AppCompatTextView btnDelete;
    public final AppCompatTextView btnEdit;
    public final AppCompatTextView btnInfo;
    public final AppCompatTextView btnShare;
    /**
     * A ConstraintLayout Group, which sets visibility on all the views it references at once.
     */
    public final Group groupOper;
    public final LinearLayout layoutBottomAd;
    public final ViewPager2 pager;
    /**
     * The header is a nested binding of its own layout, not a single view.
     */
    public final LayoutMediaDetailsHeaderBinding title;

    /**
     * No lookups or null checks happen here; callers pass views that were found elsewhere.
     */
    public ActivityBinding(ConstraintLayout rootView, Barrier barrier, AppCompatTextView btnDelete,
                           AppCompatTextView btnEdit, AppCompatTextView btnInfo, AppCompatTextView btnShare,
                           Group groupOper, LinearLayout layoutBottomAd, ViewPager2 pager,
                           LayoutMediaDetailsHeaderBinding title) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.btnInfo = btnInfo;
        this.btnShare = btnShare;
        this.groupOper = groupOper;
        this.layoutBottomAd = layoutBottomAd;
        this.pager = pager;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
