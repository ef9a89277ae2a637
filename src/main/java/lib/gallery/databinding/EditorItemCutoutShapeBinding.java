/*
 * Binds an item layout whose root is a MaterialCardView holding one image view. Either inflate
 * overload creates the tree and passes its root to bind. bind casts the root, requires the image
 * child and builds the holder. The cardView field and rootView refer to the same card, since both
 * come from the root passed to bind.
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

import com.google.android.material.card.MaterialCardView;

public final class EditorItemCutoutShapeBinding implements LayoutBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Same object as rootView; it is filled from the cast root, not from a child lookup.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView imageView;

  public EditorItemCutoutShapeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorItemCutoutShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorItemCutoutShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the card itself, which bind needs to cast.
    View root = inflater.inflate(2131558528, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorItemCutoutShapeBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root that is not a MaterialCardView fails with
    // ClassCastException before the child is checked.
    MaterialCardView cardView = (MaterialCardView) rootView;

    // Look up the required child; if it is missing, report it by its id.
    int id;
    missingId: {
      id = 2131362346;
      AppCompatImageView imageView = ViewLookup.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. Both arguments end up as the
      // same card.
      return new EditorItemCutoutShapeBinding((MaterialCardView) rootView, cardView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
