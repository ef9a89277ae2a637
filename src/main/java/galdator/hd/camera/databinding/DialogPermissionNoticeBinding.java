/*
 * Binds a permission notice dialog whose root is a ConstraintLayout. inflate builds the tree and
 * delegates to bind, which requires two text buttons, two radio buttons, a radio group and three
 * text views before wrapping the root. Only the root is stored and returned by b.
 */
package galdator.hd.camera.databinding;

import K1.a_2;

import androidx.viewbinding.ViewBindings;

import text.Strings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogPermissionNoticeBinding implements a_2 {
  public final ConstraintLayout rootView;

  public DialogPermissionNoticeBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View b() {
    return rootView;
  }

  public static DialogPermissionNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPermissionNoticeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; addView below attaches it only on request, and in that case
    // parent cannot be null.
    View root = inflater.inflate(2131558491, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPermissionNoticeBinding bind(View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so the code after this block can report
    // exactly which child was absent.
    missingId: {
      id = 2131361961;
      AppCompatTextView btnNext = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = 2131361973;
      AppCompatTextView btnTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnTips == null) {
        break missingId;
      }

      // The radio buttons are looked up before the radio group, so if both a button and the group
      // are missing, the button's id is the one reported, e.g. 2131362601 when rb1 is absent.
      id = 2131362601;
      RadioButton rb1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = 2131362602;
      RadioButton rb2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = 2131362622;
      RadioGroup rg1 = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rg1 == null) {
        break missingId;
      }

      id = 2131362896;
      AppCompatTextView tv1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = 2131362995;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = 2131362996;
      AppCompatTextView tvVersion = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Every one of the eight lookups must have succeeded to get here; the cast then requires a
      // ConstraintLayout root.
      return new DialogPermissionNoticeBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Strings.decode("", "").concat(missingId));
  }
}
