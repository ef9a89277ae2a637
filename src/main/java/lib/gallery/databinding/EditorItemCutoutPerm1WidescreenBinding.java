/*
 * Binds a ConstraintLayout item layout that exposes two image views. It uses the same six child
 * ids, in the same order, as the non-widescreen first permission binding, and differs only in the
 * layout resource it inflates. bind throws with the name of the first absent child, so this layout
 * must contain all four text views as well as both images. Both inflate overloads end in bind.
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

public final class EditorItemCutoutPerm1WidescreenBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  public EditorItemCutoutPerm1WidescreenBinding(@NonNull ConstraintLayout rootView,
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
  public static EditorItemCutoutPerm1WidescreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorItemCutoutPerm1WidescreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. With attachToRoot false the inflater returns the item
    // root, which bind casts.
    View root = inflater.inflate(2131558525, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorItemCutoutPerm1WidescreenBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = 2131362312;
      // Lookup order is fixed: both images first, then the four text views, so the reported id is
      // always the earliest missing one in this sequence.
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
      // These text views are required for bind to succeed but are kept in no field, so they can be
      // reached only through the root view.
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

      // All six children were found before this point, so every field passed to the constructor is
      // non-null.
      return new EditorItemCutoutPerm1WidescreenBinding((ConstraintLayout) rootView, firstImage,
          secondImage);
    }
    // If the second image is absent, the block is left before any text view is checked, and id
    // holds the second image's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
