/*
 * Binds the editor_cutout layout, holding its root ConstraintLayout and seventeen child views: two
 * ConstraintLayouts, two FrameLayouts, three image views, a ProgressBar, a ConstraintLayout named
 * rewardContainer, two more image views and six text views. Both inflate overloads end in bind,
 * which looks up the children one id at a time. bind throws a NullPointerException naming the
 * first child that is absent. Only when every lookup succeeds does bind call the constructor,
 * which stores each reference as given.
 */
package lib.gallery.databinding;

import K1.a_2;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lib.gallery.R;

public final class EditorCutoutBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final FrameLayout cutoutGuideView;

  @NonNull
  public final FrameLayout exo;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rewardContainer;

  @NonNull
  public final AppCompatImageView rewardCross;

  @NonNull
  public final AppCompatImageView rewardedImage;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  /**
   * Eighteen parameters are assigned with no checks. Their order must match the argument list
   * built at the end of bind, since several share a type and a swap would still compile.
   */
  public EditorCutoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout2,
      @NonNull FrameLayout cutoutGuideView, @NonNull FrameLayout exo,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView imageView1,
      @NonNull AppCompatImageView imageView2, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rewardContainer, @NonNull AppCompatImageView rewardCross,
      @NonNull AppCompatImageView rewardedImage, @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
      @NonNull AppCompatTextView textView5) {
    this.rootView = rootView;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.cutoutGuideView = cutoutGuideView;
    this.exo = exo;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.progressBar = progressBar;
    this.rewardContainer = rewardContainer;
    this.rewardCross = rewardCross;
    this.rewardedImage = rewardedImage;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  /**
   * Returns the object held in rootView, the view to place in a window or parent.
   */
  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static EditorCutoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorCutoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters. Attaching is done separately below, and
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.editor_cutout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorCutoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in ascending id order, and the first null breaks out with id unchanged. For
    // example, if the first four views are found and the fifth lookup returns null, id holds the
    // fifth id when control reaches the throw.
    missingId: {
      id = 2131361947;
      ConstraintLayout constraintLayout1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = 2131362015;
      ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = 2131362116;
      FrameLayout cutoutGuideView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cutoutGuideView == null) {
        break missingId;
      }

      id = 2131362177;
      FrameLayout exo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (exo == null) {
        break missingId;
      }

      id = 2131362264;
      // This child is required for bind to succeed. The view stored in the imageView field comes
      // from the next lookup, not this one.
      AppCompatImageView requiredImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (requiredImageView == null) {
        break missingId;
      }

      id = 2131362322;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362326;
      AppCompatImageView imageView1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131362328;
      AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131362329;
      // A missing progress bar stops binding exactly like any other child; none of these views is
      // optional.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362781;
      ConstraintLayout rewardContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rewardContainer == null) {
        break missingId;
      }

      // rewardCross and rewardedImage use the same ids that EditorCurvePanelBinding reads into
      // switchButton and switchButton1, so error messages name the same resources in both layouts.
      id = 2131362783;
      AppCompatImageView rewardCross = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rewardCross == null) {
        break missingId;
      }

      id = 2131362784;
      AppCompatImageView rewardedImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rewardedImage == null) {
        break missingId;
      }

      id = 2131362899;
      AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131362900;
      AppCompatTextView textView1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131362901;
      AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131362902;
      AppCompatTextView textView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131362903;
      AppCompatTextView textView4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131362925;
      AppCompatTextView textView5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all eighteen lookups have passed.
      return new EditorCutoutBinding((ConstraintLayout) rootView, constraintLayout1,
          constraintLayout2, cutoutGuideView, exo, imageView, imageView1, imageView2, progressBar,
          rewardContainer, rewardCross, rewardedImage, textView, textView1, textView2, textView3,
          textView4, textView5);
    }
    // Reached only through a break. getResourceName turns the id of the failed step into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
