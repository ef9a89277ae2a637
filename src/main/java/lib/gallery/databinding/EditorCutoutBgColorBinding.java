/*
 * Binds the editor_cutout_bg_color layout, whose root is a LinearLayout. It holds typed references
 * to a ColorView, a FrameLayout, two image views and two plain Views. Both inflate overloads end
 * in bind, which fetches each child by id in turn. bind throws a NullPointerException naming the
 * first child it cannot find.
 */
package lib.gallery.databinding;

import K1.a_2;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import lib.editor.text.view.ColorView;
import lib.gallery.R;

public final class EditorCutoutBgColorBinding implements a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ColorView colorView;

  /**
   * The name suggests a constraint layout, but the stored type is FrameLayout, matching the cast
   * in bind.
   */
  @NonNull
  public final FrameLayout constraintLayout1;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Assigns the arguments as given; presence and type checks happen only in bind.
   */
  public EditorCutoutBgColorBinding(@NonNull LinearLayout rootView,
      @NonNull ColorView colorView, @NonNull FrameLayout constraintLayout1,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.constraintLayout1 = constraintLayout1;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static EditorCutoutBgColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorCutoutBgColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout parameters, and addView below does the
    // attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.editor_cutout_bg_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorCutoutBgColorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id set to the id it just tried. For
    // example, if colorView and the FrameLayout are found but the first image view is not, id
    // holds that third id and the message names it.
    missingId: {
      id = 2131362041;
      ColorView colorView = (ColorView) ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = 2131362178;
      FrameLayout constraintLayout1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = 2131362259;
      AppCompatImageView imageView1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131362320;
      AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131362358;
      AppCompatImageView imageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131362359;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast before the last lookup. A root that is not a LinearLayout therefore fails
      // with ClassCastException even when view2 would also have been missing.
      LinearLayout rootView2 = (LinearLayout) rootView;
      id = 2131363027;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new EditorCutoutBgColorBinding(rootView2, colorView, constraintLayout1, imageView1,
          imageView2, view1, view2);
    }
    // getResourceName maps the id left by the failed step to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
