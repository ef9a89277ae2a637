/*
 * Binds the editor_cutout_confirm layout and exposes only its root ConstraintLayout. bind still
 * requires two text views to be present and throws a NullPointerException naming the first absent
 * one, so inflating a layout without them fails.
 */
package lib.gallery.databinding;

import K1.a_2;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lib.gallery.R;

public final class EditorCutoutConfirmBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes only the root; no child references are stored.
   */
  public EditorCutoutConfirmBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static EditorCutoutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorCutoutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The later addView call requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.editor_cutout_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorCutoutConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Both lookups must succeed before the constructor runs. If the first returns null, the second
    // is never tried, and id keeps the first value for the throw.
    missingId: {
      id = 2131362892;
      AppCompatTextView textView1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131362951;
      AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here.
      return new EditorCutoutConfirmBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
