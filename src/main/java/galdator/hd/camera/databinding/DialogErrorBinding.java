/*
 * Inflates or binds an error dialog layout and keeps only its ConstraintLayout root. bind checks
 * the same six ids, in the same order, as DialogConfirmBinding: two Space views, then four text
 * views. It throws naming the first missing one but stores none of the children.
 */
package galdator.hd.camera.databinding;

import binding.RootViewProvider;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import text.Texts;

import galdator.hd.camera.R;

public final class DialogErrorBinding implements RootViewProvider {
  public final ConstraintLayout rootView;

  public DialogErrorBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRootView() {
    return rootView;
  }

  public static DialogErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a requested attach is done by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogErrorBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362457;
      Space bottomSpace = (Space) ViewFinder.findChildViewById(2131362457, rootView);
      if (bottomSpace == null) {
        break missingId;
      }

      id = 2131362754;
      Space middleSpace = (Space) ViewFinder.findChildViewById(2131362754, rootView);
      if (middleSpace == null) {
        break missingId;
      }

      id = 2131362940;
      // Unlike the confirm binding, these text views are cast to AppCompatTextView, so a non-null
      // view of another TextView class under the same id throws ClassCastException.
      AppCompatTextView firstText = (AppCompatTextView) ViewFinder.findChildViewById(2131362940, rootView);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362947;
      AppCompatTextView secondText = (AppCompatTextView) ViewFinder.findChildViewById(2131362947, rootView);
      if (secondText == null) {
        break missingId;
      }

      id = 2131362959;
      AppCompatTextView thirdText = (AppCompatTextView) ViewFinder.findChildViewById(2131362959, rootView);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131362995;
      AppCompatTextView fourthText = (AppCompatTextView) ViewFinder.findChildViewById(2131362995, rootView);
      if (fourthText == null) {
        break missingId;
      }

      // The found children go out of scope here; only the root is handed to the constructor.
      return new DialogErrorBinding((ConstraintLayout) rootView);
    }
    // The failing id is resolved to its resource name and appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Texts.join("", "").concat(missingId));
  }
}
