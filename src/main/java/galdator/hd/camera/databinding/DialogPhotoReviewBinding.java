/*
 * Binds a photo review dialog with a ConstraintLayout root. inflate builds the tree and hands it
 * to bind, which requires three text views and an image view before wrapping the root; b returns
 * it.
 */
package galdator.hd.camera.databinding;

import K1.a_2;

import androidx.viewbinding.ViewBindings;

import text.Strings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogPhotoReviewBinding implements a_2 {
  public final ConstraintLayout rootView;

  public DialogPhotoReviewBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View b() {
    return rootView;
  }

  public static DialogPhotoReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPhotoReviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflated root stays detached unless attachToParent is true, in which case parent must be
    // non-null.
    View root = inflater.inflate(2131558494, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPhotoReviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131361960;
      AppCompatTextView btnNo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = 2131361976;
      AppCompatTextView btnOk = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // This lookup casts to AppCompatTextView, so the view with this id must be of that type.
      id = 2131361977;
      AppCompatTextView etSuggestions = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (etSuggestions == null) {
        break missingId;
      }

      // The root is cast before the last lookup
      ConstraintLayout layout = (ConstraintLayout) rootView;
      // Because the root cast above already ran, a root of the wrong type fails with
      // ClassCastException before this last child is checked.
      id = 2131362270;
      AppCompatImageView imgview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgview == null) {
        break missingId;
      }

      // layout is the same object as rootView, so the binding wraps the root passed to bind.
      return new DialogPhotoReviewBinding(layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Strings.decode("", "").concat(missingId));
  }
}
