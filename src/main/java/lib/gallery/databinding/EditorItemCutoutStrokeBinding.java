/*
 * Gives typed access to the views of the editor_item_cutout_stroke layout: a MaterialCardView root
 * and the cutout image inside it. Both inflate overloads build the view tree and pass it to bind.
 * bind checks that the image child exists, casts each view and builds the holder. bind can also be
 * called on its own with a view that was already inflated.
 */
package lib.gallery.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

import lib.gallery.R;

public final class EditorItemCutoutStrokeBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself for this field instead
   * of looking up a child.
   */
  @NonNull
  public final MaterialCardView strokeCard;

  @NonNull
  public final AppCompatImageView cutoutImage;

  public EditorItemCutoutStrokeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView strokeCard, @NonNull AppCompatImageView cutoutImage) {
    this.rootView = rootView;
    this.strokeCard = strokeCard;
    this.cutoutImage = cutoutImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorItemCutoutStrokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorItemCutoutStrokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params resolve against it, while false holds off
    // attaching; when attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.editor_item_cutout_stroke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorItemCutoutStrokeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still holding the resource that was
    // missing, so the exception below can name it.
    missingId: {
      MaterialCardView strokeCard = (MaterialCardView) rootView;

      id = R.id.cutout_image;
      AppCompatImageView cutoutImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cutoutImage == null) {
        break missingId;
      }

      return new EditorItemCutoutStrokeBinding((MaterialCardView) rootView, strokeCard,
          cutoutImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
