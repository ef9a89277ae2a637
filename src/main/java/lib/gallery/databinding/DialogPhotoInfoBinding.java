/*
 * Binds a dialog layout made of many text views and keeps only its root. bind casts the root to
 * ConstraintLayout and then confirms that eighteen required text views exist by looking each one
 * up by id in a fixed order. It stops at the first null and throws NullPointerException with that
 * id's resource name. inflate passes bind the freshly inflated root, attaching it to a parent
 * first when asked.
 */
package lib.gallery.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.LayoutBinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogPhotoInfoBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The root is the only field; no child references are kept.
   */
  public DialogPhotoInfoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so inflate returns this layout's own root, which bind then
    // casts.
    View root = inflater.inflate(2131558493, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoInfoBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens before the lookups, so a root of the wrong type throws ClassCastException
      // before any missing view can be reported.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = 2131362890;
      // Each lookup result is cast to AppCompatTextView, so a view of another type at this id
      // throws ClassCastException rather than taking the missing-view path.
      AppCompatTextView pdAddress = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (pdAddress == null) {
        break missingId;
      }

      id = 2131362891;
      AppCompatTextView pdLatitude = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (pdLatitude == null) {
        break missingId;
      }

      id = 2131362915;
      AppCompatTextView pdLongitude = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (pdLongitude == null) {
        break missingId;
      }

      id = 2131362916;
      AppCompatTextView pdPhotoLocation = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (pdPhotoLocation == null) {
        break missingId;
      }

      id = 2131362942;
      AppCompatTextView pdPhotoSize = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (pdPhotoSize == null) {
        break missingId;
      }

      id = 2131362943;
      AppCompatTextView pdpImageSize = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (pdpImageSize == null) {
        break missingId;
      }

      id = 2131362944;
      AppCompatTextView pdpSize = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (pdpSize == null) {
        break missingId;
      }

      id = 2131362945;
      AppCompatTextView pdpTitle = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (pdpTitle == null) {
        break missingId;
      }

      id = 2131362951;
      AppCompatTextView pdTitle = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (pdTitle == null) {
        break missingId;
      }

      id = 2131362954;
      AppCompatTextView tvAddress = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (tvAddress == null) {
        break missingId;
      }

      id = 2131362955;
      AppCompatTextView tvLatitude = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (tvLatitude == null) {
        break missingId;
      }

      id = 2131362970;
      AppCompatTextView tvLongitude = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (tvLongitude == null) {
        break missingId;
      }

      id = 2131362974;
      AppCompatTextView tvPhotoLocation = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (tvPhotoLocation == null) {
        break missingId;
      }

      id = 2131362975;
      AppCompatTextView tvPhotoSize = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (tvPhotoSize == null) {
        break missingId;
      }

      id = 2131362978;
      AppCompatTextView tvpImageSize = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (tvpImageSize == null) {
        break missingId;
      }

      id = 2131362979;
      AppCompatTextView tvpSize = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (tvpSize == null) {
        break missingId;
      }

      id = 2131362984;
      AppCompatTextView tvpTitle = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (tvpTitle == null) {
        break missingId;
      }

      id = 2131362985;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null.
      return new DialogPhotoInfoBinding(rootView_);
    }
    // Example: if the first seventeen lookups succeed and 2131362985 returns null, id is
    // 2131362985 and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
