/*
 * Binds a ConstraintLayout item layout that exposes two image views. It checks the same four child
 * ids in the same order as the non-widescreen second permission binding, and differs only in the
 * layout resource it inflates. bind requires both text views to exist without keeping them, and
 * throws with the name of the first absent child. Both inflate overloads end in bind.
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

public final class EditorItemCutoutPerm2WidescreenBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  public EditorItemCutoutPerm2WidescreenBinding(@NonNull ConstraintLayout rootView,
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
  public static EditorItemCutoutPerm2WidescreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorItemCutoutPerm2WidescreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root. Any attachment to the parent
    // follows as a separate step.
    View root = inflater.inflate(2131558527, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorItemCutoutPerm2WidescreenBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = 2131362312;
      // Each lookup sets id first, so when the block is left early, id names the child that was
      // missing.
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
      // The two text views are checked but not stored. Callers can reach them only through the
      // root view.
      AppCompatTextView textView1 = ViewLookup.findChildViewById(id, rootView);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131362992;
      AppCompatTextView textView2 = ViewLookup.findChildViewById(id, rootView);
      if (textView2 == null) {
        break missingId;
      }

      // All four children were found, so the fields passed here are non-null. The root is cast
      // only at this point.
      return new EditorItemCutoutPerm2WidescreenBinding((ConstraintLayout) rootView, firstImage,
          secondImage);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
