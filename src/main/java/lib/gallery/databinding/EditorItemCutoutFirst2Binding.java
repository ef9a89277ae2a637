/*
 * Binds an item layout with an image view, a Lottie animation view and three text views under a
 * ConstraintLayout root. It checks the same five child ids in the same order as the first-variant
 * cutout binding and differs only in the layout resource it inflates. bind throws on the first
 * absent child and otherwise keeps the image, the animation view and the middle text view. Both
 * inflate overloads end in bind.
 */
package lib.gallery.databinding;

import binding.LayoutBinding;

import views.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class EditorItemCutoutFirst2Binding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView textView;

  public EditorItemCutoutFirst2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull LottieAnimationView animationView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.animationView = animationView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorItemCutoutFirst2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorItemCutoutFirst2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself. That is the view bind
    // expects to cast to ConstraintLayout.
    View root = inflater.inflate(2131558523, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorItemCutoutFirst2Binding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Each lookup sets id before testing for null, so id always names the child being checked
      // when the block is left early.
      id = 2131362346;
      AppCompatImageView imageView = ViewLookup.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362412;
      LottieAnimationView animationView = ViewLookup.findChildViewById(id, rootView);
      if (animationView == null) {
        break missingId;
      }

      id = 2131362907;
      // Required only as a presence check; no field in the holder refers to this text view or to
      // the last one.
      AppCompatTextView firstText = ViewLookup.findChildViewById(id, rootView);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362951;
      AppCompatTextView textView = ViewLookup.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      id = 2131362995;
      AppCompatTextView lastText = ViewLookup.findChildViewById(id, rootView);
      if (lastText == null) {
        break missingId;
      }

      // Reached only after all five children are found. The cast of the root to ConstraintLayout
      // happens here.
      return new EditorItemCutoutFirst2Binding((ConstraintLayout) rootView, imageView, animationView,
          textView);
    }
    // The message names the child whose lookup returned null, so an incomplete layout is reported
    // by a readable resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
