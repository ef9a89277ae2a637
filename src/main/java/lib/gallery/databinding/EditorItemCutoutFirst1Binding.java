/*
 * Binds an item layout that contains an image view, a Lottie animation view and three text views
 * under a ConstraintLayout root. The inflate overloads build the tree from a fixed layout resource
 * and pass its root to bind. bind requires all five children but keeps only the image, the
 * animation view and the second text view it looks up. A holder is therefore created only when the
 * whole expected structure is present.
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

public final class EditorItemCutoutFirst1Binding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView textView;

  public EditorItemCutoutFirst1Binding(@NonNull ConstraintLayout rootView,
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
  public static EditorItemCutoutFirst1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorItemCutoutFirst1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment, if requested, follows as a
    // separate step so the item root is what gets bound.
    View root = inflater.inflate(2131558522, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorItemCutoutFirst1Binding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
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
      // This text view and the one looked up last must exist for bind to succeed. The holder keeps
      // neither, so they can be reached only through the root view.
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

      // The root cast runs after all five lookups, so a wrong root type is not detected until
      // every child has been found.
      return new EditorItemCutoutFirst1Binding((ConstraintLayout) rootView, imageView, animationView,
          textView);
    }
    // Example: if the first four children are found but the last text view is not, id still holds
    // that view's id, and its name is resolved for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
