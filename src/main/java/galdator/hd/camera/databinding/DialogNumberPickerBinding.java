/*
 * Binds a number picker dialog and keeps its two text views and its NumberPickerView as fields, so
 * callers can reach them without more lookups. inflate builds the LinearLayout tree and delegates
 * to bind, which fills all three fields only after each lookup succeeds.
 */
package galdator.hd.camera.databinding;

import K1.a_2;

import androidx.viewbinding.ViewBindings;

import text.Strings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import galdator.hd.camera.widget.NumberPickerView;

public final class DialogNumberPickerBinding implements a_2 {
  public final LinearLayout rootView;

  public final TextView firstText;

  public final TextView secondText;

  /**
   * Set from the view with the third id; bind casts it, so a view of another type there raises
   * ClassCastException.
   */
  public final NumberPickerView picker;

  public DialogNumberPickerBinding(LinearLayout rootView, TextView firstText,
      TextView secondText, NumberPickerView picker) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.picker = picker;
  }

  @Override
  public final View b() {
    return rootView;
  }

  public static DialogNumberPickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogNumberPickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558486, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogNumberPickerBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362293;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362528;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131362569;
      NumberPickerView picker = (NumberPickerView) ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      // Arguments follow the constructor order: root, then the views found for the first, second
      // and third ids, none of them null.
      return new DialogNumberPickerBinding((LinearLayout) rootView, firstText, secondText, picker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of whichever id was assigned last before the break.
    throw new NullPointerException(Strings.decode("", "").concat(missingId));
  }
}
