/*
 * Binds a small dialog layout and exposes its root and two text views. inflate inflates the layout
 * without attaching it, optionally adds the root to the parent, and then calls bind. bind checks
 * three required children by id in order and throws NullPointerException naming the first one
 * missing.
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

public final class DialogDeleteBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Takes the views as given. bind is the path that checks them first.
   */
  public DialogDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so that bind receives this layout's root and not the parent.
    View root = inflater.inflate(2131558477, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so that a missing view can be reported by name.
    int id;
    missingId: {
      // Checks run in this order, so if both text views are absent, the message names only
      // 2131362892.
      id = 2131362892;
      AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362906;
      AppCompatTextView messageText = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (messageText == null) {
        break missingId;
      }

      id = 2131362990;
      AppCompatTextView tvYes = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (tvYes == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all three lookups pass, so a wrong root type
      // surfaces after the missing-view checks.
      return new DialogDeleteBinding((ConstraintLayout) rootView, titleText, messageText);
    }
    // id still holds the value whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
