/*
 * Binds a short guide dialog: inflate builds its view tree and delegates to bind, which needs an
 * image view and a text view to be present before wrapping the ConstraintLayout root, returned by
 * b.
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

public final class DialogMultiCamGuideBinding implements a_2 {
  public final ConstraintLayout rootView;

  public DialogMultiCamGuideBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View b() {
    return rootView;
  }

  public static DialogMultiCamGuideBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  public static DialogMultiCamGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558484, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMultiCamGuideBinding bind(View rootView) {
    int id;
    // With only two checks, a found btnGo and a missing proCzNum leave id at 2131362937, so the
    // exception names that resource.
    missingId: {
      id = 2131362349;
      AppCompatImageView btnGo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = 2131362937;
      AppCompatTextView proCzNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (proCzNum == null) {
        break missingId;
      }

      return new DialogMultiCamGuideBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Strings.decode("", "").concat(missingId));
  }
}
