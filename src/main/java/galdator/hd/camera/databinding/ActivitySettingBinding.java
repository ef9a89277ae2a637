/*
 * Wraps the settings screen layout: bind casts the root to ConstraintLayout, checks for an image
 * view and a RecyclerView by id, and stores all of them. inflate reaches the same bind after
 * inflating the layout resource, optionally adding it to a parent.
 */
package galdator.hd.camera.databinding;

import binding.RootViewProvider;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import text.Texts;

import galdator.hd.camera.R;

public final class ActivitySettingBinding implements RootViewProvider {
  public final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the cast root for both.
   */
  public final ConstraintLayout contentLayout;

  public final AppCompatImageView imageView;

  public final RecyclerView recyclerView;

  public ActivitySettingBinding(
      ConstraintLayout rootView,
      ConstraintLayout contentLayout,
      AppCompatImageView imageView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRootView() {
    return rootView;
  }

  public static ActivitySettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingBinding bind(View rootView) {
    // The cast happens before any lookup, so a root of the wrong type fails with
    // ClassCastException before the ids are checked, unlike the other bindings here that cast
    // last.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    // Updated before each of the two lookups so the error path can name whichever one is missing.
    int id;
    missingId: {
      id = 2131362362;
      AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findChildViewById(2131362362, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362711;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(2131362711, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivitySettingBinding(contentLayout,
          contentLayout, imageView, recyclerView);
    }
    // Reports the missing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Texts.join("", "").concat(missingId));
  }
}
