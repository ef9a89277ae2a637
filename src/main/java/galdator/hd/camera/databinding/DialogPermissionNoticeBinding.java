package galdator.hd.camera.databinding;

import K1.a_2;

import X5.b_2;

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
    View root = inflater.inflate(2131558491, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPermissionNoticeBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131361961;
      AppCompatTextView btnNext = (AppCompatTextView) b_2.s(id, rootView);
      if (btnNext == null) {
        break missingId;
      }

      id = 2131361973;
      AppCompatTextView btnTips = (AppCompatTextView) b_2.s(id, rootView);
      if (btnTips == null) {
        break missingId;
      }

      id = 2131362601;
      RadioButton rb1 = (RadioButton) b_2.s(id, rootView);
      if (rb1 == null) {
        break missingId;
      }

      id = 2131362602;
      RadioButton rb2 = (RadioButton) b_2.s(id, rootView);
      if (rb2 == null) {
        break missingId;
      }

      id = 2131362622;
      RadioGroup rg1 = (RadioGroup) b_2.s(id, rootView);
      if (rg1 == null) {
        break missingId;
      }

      id = 2131362896;
      AppCompatTextView tv1 = (AppCompatTextView) b_2.s(id, rootView);
      if (tv1 == null) {
        break missingId;
      }

      id = 2131362995;
      AppCompatTextView tvName = (AppCompatTextView) b_2.s(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = 2131362996;
      AppCompatTextView tvVersion = (AppCompatTextView) b_2.s(id, rootView);
      if (tvVersion == null) {
        break missingId;
      }

      return new DialogPermissionNoticeBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Strings.decode("", "").concat(missingId));
  }
}
