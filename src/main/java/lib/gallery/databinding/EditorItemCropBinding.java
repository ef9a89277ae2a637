/*
 * Gives typed access to an image view and a typeface text view inside a ConstraintLayout item. The
 * inflate overloads create the view tree from a fixed layout resource and hand its root to bind.
 * bind looks up both children before building the holder. If either is absent, it throws with that
 * child's resource name.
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

import com.ga.editor.basecommon.widget.TypeFaceTextView;

public final class EditorItemCropBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TypeFaceTextView titleView;

  public EditorItemCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull TypeFaceTextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorItemCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorItemCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot stays false so the returned view is the
    // item's root.
    View root = inflater.inflate(2131558520, parent, false);
    // Attaching by hand keeps the return value the same whether or not the item is added. A parent
    // must be given when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorItemCropBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = 2131362324;
      // The image is checked first, so if both children are missing, only the image's id is
      // reported.
      AppCompatImageView imageView = ViewLookup.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362898;
      TypeFaceTextView titleView = ViewLookup.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      // Only reached when both lookups succeed. The root cast happens here, after the checks.
      return new EditorItemCropBinding((ConstraintLayout) rootView, imageView, titleView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
