/*
 * Binds the editor_cutout_guide_first layout, keeping the root ConstraintLayout and a ViewPager2.
 * bind first requires a ShapeBlurView child and then the pager. It throws a NullPointerException
 * naming whichever of the two is missing first.
 */
package lib.gallery.databinding;

import K1.a_2;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import lib.editor.text.widget.blurview.ShapeBlurView;
import lib.gallery.R;

public final class EditorCutoutGuideFirstBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Stores the root and pager as given; bind does all checking before calling this.
   */
  public EditorCutoutGuideFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static EditorCutoutGuideFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorCutoutGuideFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only, and attaching happens below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.editor_cutout_guide_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorCutoutGuideFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If the blur view is absent, the pager is never looked up and the message names the blur
    // view's id.
    missingId: {
      id = 2131361940;
      ShapeBlurView blurView = (ShapeBlurView) ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      // This is the same id as the pager in EditorCutoutBgBinding, so both layouts refer to one
      // resource name.
      id = 2131363030;
      ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type fails with
      // ClassCastException after both lookups pass.
      return new EditorCutoutGuideFirstBinding((ConstraintLayout) rootView, viewPager2);
    }
    // Reached only through a break. getResourceName turns the id left by the failed lookup into
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
