/*
 * Builds the holder for a confirm dialog layout, by inflation or from an existing root. bind
 * checks six children in order, two Space views and then four text views, and throws naming the
 * first that is missing. The spaces are only checked, while the four text views are stored in the
 * order they were found, along with the ConstraintLayout root.
 */
package galdator.hd.camera.databinding;

import binding.RootViewProvider;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import text.Texts;

import galdator.hd.camera.R;

public final class DialogConfirmBinding implements RootViewProvider {
  public final ConstraintLayout rootView;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public DialogConfirmBinding(
      ConstraintLayout rootView,
      TextView firstText,
      TextView secondText,
      TextView thirdText,
      TextView fourthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  public final View getRootView() {
    return rootView;
  }

  public static DialogConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogConfirmBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attaching, if requested, is done by addView below.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogConfirmBinding bind(View rootView) {
    // Set before every lookup; a break out of the labeled block leaves it on the failing id.
    int id;
    missingId: {
      id = 2131362457;
      // Space lookups only verify that the layout still has them; a missing spacer fails bind just
      // like a missing text view.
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
      // Text views are cast to plain TextView, so any TextView subclass under these ids is
      // accepted.
      TextView firstText = (TextView) ViewFinder.findChildViewById(2131362940, rootView);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362947;
      TextView secondText = (TextView) ViewFinder.findChildViewById(2131362947, rootView);
      if (secondText == null) {
        break missingId;
      }

      id = 2131362959;
      TextView thirdText = (TextView) ViewFinder.findChildViewById(2131362959, rootView);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131362995;
      TextView fourthText = (TextView) ViewFinder.findChildViewById(2131362995, rootView);
      if (fourthText == null) {
        break missingId;
      }

      // Argument order matches lookup order: the text found first goes to firstText, the last to
      // fourthText.
      return new DialogConfirmBinding((ConstraintLayout) rootView, firstText, secondText, thirdText,
          fourthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Texts.join("", "").concat(missingId));
  }
}
