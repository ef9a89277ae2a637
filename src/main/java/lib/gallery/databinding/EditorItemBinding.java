/*
 * Holds the views of a list item: an image, a custom typeface text view and a divider inside a
 * ConstraintLayout. Callers get an instance from either inflate overload or from bind on an
 * existing view, and every path ends in bind. bind resolves the three children in order and fails
 * with the id of the first one absent. The container field and the root field refer to the same
 * object.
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

public final class EditorItemBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Same instance as rootView: bind fills it with the cast root, not with a looked-up child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TypeFaceTextView textView;

  @NonNull
  public final View divider;

  public EditorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout container,
      @NonNull TypeFaceTextView textView, @NonNull View divider) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.container = container;
    this.textView = textView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not forwarded to the inflater. Attachment happens by hand below so the inflated
    // item, not the parent, reaches bind.
    View root = inflater.inflate(2131558516, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = 2131362347;
      AppCompatImageView imageView = ViewLookup.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      // Assigned between lookups. A root that is not a ConstraintLayout therefore throws
      // ClassCastException only after the image view is found, and before the text view is
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131362953;
      TypeFaceTextView textView = ViewLookup.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      id = 2131363016;
      View divider = ViewLookup.findChildViewById(id, rootView);
      if (divider == null) {
        break missingId;
      }

      return new EditorItemBinding((ConstraintLayout) rootView, imageView, container, textView,
          divider);
    }
    // Example: the image view and text view are found, but the divider lookup returns null. id
    // then still holds the divider's id when its name is resolved here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
