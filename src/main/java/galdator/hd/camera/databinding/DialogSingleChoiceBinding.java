/*
 * Binds a single choice dialog and keeps a title text view, a RadioGroup and a message text view
 * as fields next to the ConstraintLayout root. inflate builds the tree and delegates to bind. bind
 * must find four children in order and passes three of them, all but the NestedScrollView, to the
 * constructor.
 */
package galdator.hd.camera.databinding;

import K1.a_2;

import androidx.viewbinding.ViewBindings;

import text.Strings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public final class DialogSingleChoiceBinding implements a_2 {
  public final ConstraintLayout rootView;

  public final RadioGroup choiceGroup;

  public final TextView messageText;

  public final TextView titleText;

  /**
   * The constructor takes the title first, then the group, then the message, while the fields are
   * declared in another order; bind's call must follow this parameter order.
   */
  public DialogSingleChoiceBinding(ConstraintLayout rootView,
      TextView titleText, RadioGroup choiceGroup,
      TextView messageText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.choiceGroup = choiceGroup;
    this.messageText = messageText;
  }

  @Override
  public final View b() {
    return rootView;
  }

  public static DialogSingleChoiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSingleChoiceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558497, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSingleChoiceBinding bind(View rootView) {
    int id;
    missingId: {
      // The view with this id becomes titleText in the returned binding.
      id = 2131362528;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362622;
      RadioGroup picker = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      // The NestedScrollView must exist for bind to succeed, and its id is checked before
      // tvMessage, so a layout missing both reports 2131362663.
      id = 2131362663;
      NestedScrollView svMessageArea = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svMessageArea == null) {
        break missingId;
      }

      id = 2131362849;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogSingleChoiceBinding((ConstraintLayout) rootView, firstText, picker,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Strings.decode("", "").concat(missingId));
  }
}
