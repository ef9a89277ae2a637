/*
 * Binds a dialog layout of text views and exposes only its root. bind casts the root, then checks
 * sixteen required text views one by one by id, and breaks out at the first null. The id kept at
 * that point becomes the resource name in a NullPointerException. inflate inflates the layout
 * without attaching it, optionally adds it to a parent, and returns bind's result.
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

public final class DialogVideoInfoBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores the root without checks. bind is the path that verifies the required children first.
   */
  public DialogVideoInfoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so that bind receives the inflated root rather than the parent.
    View root = inflater.inflate(2131558499, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoInfoBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so that a missing view can be reported by name.
    int id;
    missingId: {
      // Cast first, so a non-ConstraintLayout root throws ClassCastException before any lookup.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = 2131362911;
      // Lookups run in this order and stop at the first null, so only one missing id is ever
      // reported.
      AppCompatTextView pdpImageSize = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (pdpImageSize == null) {
        break missingId;
      }

      id = 2131362912;
      AppCompatTextView pdpSize = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (pdpSize == null) {
        break missingId;
      }

      id = 2131362921;
      AppCompatTextView pdpTitle = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (pdpTitle == null) {
        break missingId;
      }

      id = 2131362922;
      AppCompatTextView pdTitle = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (pdTitle == null) {
        break missingId;
      }

      id = 2131362942;
      AppCompatTextView pdVideoDuration = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (pdVideoDuration == null) {
        break missingId;
      }

      id = 2131362943;
      AppCompatTextView pdVideoResolution = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (pdVideoResolution == null) {
        break missingId;
      }

      id = 2131362944;
      AppCompatTextView pdVideoSize = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (pdVideoSize == null) {
        break missingId;
      }

      id = 2131362945;
      AppCompatTextView tvpImageSize = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (tvpImageSize == null) {
        break missingId;
      }

      id = 2131362951;
      AppCompatTextView tvpSize = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (tvpSize == null) {
        break missingId;
      }

      id = 2131362954;
      AppCompatTextView tvpTitle = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (tvpTitle == null) {
        break missingId;
      }

      id = 2131362955;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131362970;
      AppCompatTextView tvVideoDuration = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = 2131362974;
      AppCompatTextView tvVideoResolution = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (tvVideoResolution == null) {
        break missingId;
      }

      id = 2131362975;
      AppCompatTextView tvVideoSize = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (tvVideoSize == null) {
        break missingId;
      }

      id = 2131362978;
      AppCompatTextView tvExtraLabel = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (tvExtraLabel == null) {
        break missingId;
      }

      id = 2131362979;
      AppCompatTextView tvExtraValue = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (tvExtraValue == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null.
      return new DialogVideoInfoBinding(rootView_);
    }
    // Example: with every view present except the one at 2131362979, the loop of checks reaches
    // the last lookup and the message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
