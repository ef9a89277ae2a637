/*
 * Binds a layout that holds a frame container, two icon image views, a TabLayout and a ViewPager2.
 * bind checks six children by id in a fixed order and keeps five of them along with the root. It
 * throws NullPointerException with the resource name of the first id that is missing. inflate
 * inflates the layout without attaching it, adds the root to the parent only when asked, and then
 * calls bind.
 */
package lib.gallery.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.LayoutBinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class EditorCropNewBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView aspectIcon;

  @NonNull
  public final AppCompatImageView rotateIcon;

  /**
   * Only found here. This class does not connect it to viewPager.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes the references as given, without checks.
   */
  public EditorCropNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull AppCompatImageView aspectIcon,
      @NonNull AppCompatImageView rotateIcon, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.aspectIcon = aspectIcon;
    this.rotateIcon = rotateIcon;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorCropNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorCropNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so that the returned view is this layout's root for bind to cast.
    View root = inflater.inflate(2131558501, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorCropNewBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131361947;
      // Checked first and held in no field, so if it is missing, bind fails before any of the
      // stored views are looked up.
      ConstraintLayout buttonSection = (ConstraintLayout) ViewFinder.findChild(id, rootView);
      if (buttonSection == null) {
        break missingId;
      }

      id = 2131362184;
      FrameLayout frameContainer = (FrameLayout) ViewFinder.findChild(id, rootView);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131362322;
      AppCompatImageView aspectIcon = (AppCompatImageView) ViewFinder.findChild(id, rootView);
      if (aspectIcon == null) {
        break missingId;
      }

      id = 2131362328;
      AppCompatImageView rotateIcon = (AppCompatImageView) ViewFinder.findChild(id, rootView);
      if (rotateIcon == null) {
        break missingId;
      }

      id = 2131362803;
      TabLayout tabLayout = (TabLayout) ViewFinder.findChild(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131363030;
      ViewPager2 viewPager = (ViewPager2) ViewFinder.findChild(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups pass, so a wrong root type shows up
      // after the missing-view checks.
      return new EditorCropNewBinding((ConstraintLayout) rootView, frameContainer, aspectIcon,
          rotateIcon, tabLayout, viewPager);
    }
    // Example: if only the ViewPager2 at 2131363030 is missing, the five earlier lookups pass, id
    // ends as 2131363030, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
