package galdator.hd.camera.databinding;

import K1.a_2;

import X5.b_2;

import text.Strings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class DialogPermissionGuideBinding implements a_2 {
  public final LinearLayout rootView;

  public DialogPermissionGuideBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View b() {
    return rootView;
  }

  public static DialogPermissionGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPermissionGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558490, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPermissionGuideBinding bind(View rootView) {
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

      id = 2131362351;
      AppCompatImageView ivImg = (AppCompatImageView) b_2.s(id, rootView);
      if (ivImg == null) {
        break missingId;
      }

      id = 2131362896;
      AppCompatTextView tv1 = (AppCompatTextView) b_2.s(id, rootView);
      if (tv1 == null) {
        break missingId;
      }

      id = 2131362995;
      AppCompatTextView tvNotice1 = (AppCompatTextView) b_2.s(id, rootView);
      if (tvNotice1 == null) {
        break missingId;
      }

      return new DialogPermissionGuideBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Strings.decode("", "").concat(missingId));
  }
}
