/*
 * Binds a list item layout to a holder object. The layout has a ConstraintLayout root with an
 * image view, two text views and one further view. Both inflate overloads end in bind, which looks
 * up the four children and keeps only the root and the last view. If any child is absent, bind
 * throws instead of returning a partial holder. The holder's fields are final, so one instance
 * stays tied to the view tree it was bound to.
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

public final class EditorItemBgAlbumsBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View contentView;

  public EditorItemBgAlbumsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorItemBgAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorItemBgAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still take layout params
    // from it, while the view is attached by hand below. Doing it this way keeps root as the
    // inflated item rather than the parent.
    View root = inflater.inflate(2131558518, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorItemBgAlbumsBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException, not with the missing-view error.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = 2131362346;
      AppCompatImageView imageView = ViewLookup.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362897;
      // This text view and the next one must exist for bind to succeed, but the holder keeps no
      // field for either.
      AppCompatTextView firstText = ViewLookup.findChildViewById(id, rootView);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362944;
      AppCompatTextView secondText = ViewLookup.findChildViewById(id, rootView);
      if (secondText == null) {
        break missingId;
      }

      id = 2131363028;
      View contentView = ViewLookup.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      return new EditorItemBgAlbumsBinding(layout, contentView);
    }
    // id still holds the value from the lookup that returned null. For example, if the image view
    // is found but the first text view is not, the message names the text view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
