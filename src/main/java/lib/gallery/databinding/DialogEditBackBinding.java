/*
 * Binds a dialog layout and keeps only its root view. bind still requires three children to be
 * present by id and throws NullPointerException naming the first one missing. inflate inflates the
 * layout without attaching it, adds it to the parent on request, and returns the result of bind.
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

public final class DialogEditBackBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes the root as given. bind is the route that checks the required children first.
   */
  public DialogEditBackBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so that inflate returns the layout's root for bind to cast.
    View root = inflater.inflate(2131558478, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBackBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException and
      // no id is reported.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = 2131362892;
      AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362951;
      AppCompatTextView messageText = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (messageText == null) {
        break missingId;
      }

      id = 2131362995;
      AppCompatTextView negativeButton = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (negativeButton == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null.
      return new DialogEditBackBinding(rootView_);
    }
    // Example: if only the second text view is missing, id is 2131362951 and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
