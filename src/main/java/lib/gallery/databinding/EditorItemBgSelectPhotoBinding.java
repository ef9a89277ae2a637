/*
 * Wraps an item layout whose holder exposes only its ConstraintLayout root. Binding still requires
 * two image children, so a layout lacking either one fails when bind is called rather than later.
 * The inflate overloads create the view and pass it to bind. The one-argument form inflates with
 * no parent and never attaches.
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

public final class EditorItemBgSelectPhotoBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public EditorItemBgSelectPhotoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorItemBgSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorItemBgSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind gets the inflated item itself and not the parent
    // that the inflater returns when it attaches.
    View root = inflater.inflate(2131558519, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorItemBgSelectPhotoBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = 2131362354;
      // Neither image view is stored. The two lookups only make bind throw when either child is
      // absent.
      AppCompatImageView icColor = ViewLookup.findChildViewById(id, rootView);
      if (icColor == null) {
        break missingId;
      }

      id = 2131362357;
      AppCompatImageView icPhoto = ViewLookup.findChildViewById(id, rootView);
      if (icPhoto == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root of the wrong type therefore
      // shows up as ClassCastException only once the presence checks have passed.
      return new EditorItemBgSelectPhotoBinding((ConstraintLayout) rootView);
    }
    // Reached only through a break, with id left at the failed lookup. For example, if the first
    // image is found and the second is not, the second image's id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
