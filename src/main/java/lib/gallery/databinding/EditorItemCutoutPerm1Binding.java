/*
 * Binds an item layout with two image views and four text views under a ConstraintLayout root,
 * exposing only the two images. bind looks up all six children in order and throws with the
 * resource name of the first absent one. The text views therefore serve only as required-structure
 * checks. Both inflate overloads end in bind on the freshly inflated root.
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

public final class EditorItemCutoutPerm1Binding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  public EditorItemCutoutPerm1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorItemCutoutPerm1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorItemCutoutPerm1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated item, not the parent. The parent
    // still supplies layout params when non-null.
    View root = inflater.inflate(2131558524, parent, false);
    // Attaching requires a parent; the one-argument overload never reaches here because it passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorItemCutoutPerm1Binding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = 2131362312;
      // Images are checked before texts, so if an image and a text view are both missing, the
      // image's id is the one reported.
      AppCompatImageView firstImage = ViewLookup.findChildViewById(id, rootView);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362325;
      AppCompatImageView secondImage = ViewLookup.findChildViewById(id, rootView);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131362991;
      // The four text views are looked up with consecutive ids and none of them is stored. bind
      // fails if any is absent.
      AppCompatTextView textView1 = ViewLookup.findChildViewById(id, rootView);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131362992;
      AppCompatTextView textView2 = ViewLookup.findChildViewById(id, rootView);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131362993;
      AppCompatTextView textView3 = ViewLookup.findChildViewById(id, rootView);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131362994;
      AppCompatTextView textView4 = ViewLookup.findChildViewById(id, rootView);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root is cast here rather than before the
      // checks.
      return new EditorItemCutoutPerm1Binding((ConstraintLayout) rootView, firstImage, secondImage);
    }
    // id holds whichever lookup returned null. For example, if only the third text view is
    // missing, its id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
