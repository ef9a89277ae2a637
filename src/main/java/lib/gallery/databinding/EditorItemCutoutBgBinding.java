/*
 * Binds an item layout that holds a card, two image views and a circular progress indicator under
 * a ConstraintLayout root. Every creation path goes through bind. bind looks the four children up
 * in a fixed order and either returns a holder with all of them or throws, naming the first one
 * not found. The holder's fields are final, so one instance stays tied to the view tree it was
 * bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class EditorItemCutoutBgBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView overlayImage;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  public EditorItemCutoutBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageView overlayImage,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.overlayImage = overlayImage;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorItemCutoutBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorItemCutoutBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item's own root, which bind then casts.
    // Attaching is done separately below.
    View root = inflater.inflate(2131558521, parent, false);
    if (attachToParent) {
      // Runs only when asked to attach, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorItemCutoutBgBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several children are absent. If both the
      // card and the progress indicator are missing, only the card's id appears, because the block
      // exits at the first null.
      id = 2131362175;
      MaterialCardView cardView = ViewLookup.findChildViewById(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362331;
      AppCompatImageView imageView = ViewLookup.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362346;
      AppCompatImageView overlayImage = ViewLookup.findChildViewById(id, rootView);
      if (overlayImage == null) {
        break missingId;
      }

      id = 2131362580;
      // Found last, so a missing indicator is reported only when the card and both image views are
      // present.
      CircularProgressIndicator progressIndicator = ViewLookup.findChildViewById(id, rootView);
      if (progressIndicator == null) {
        break missingId;
      }

      // Every argument here was null-checked above, which is why the constructor parameters can
      // carry @NonNull.
      return new EditorItemCutoutBgBinding((ConstraintLayout) rootView, cardView, imageView,
          overlayImage, progressIndicator);
    }
    // Reached only through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
