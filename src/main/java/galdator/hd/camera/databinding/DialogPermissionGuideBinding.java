/*
 * Binds a permission guide dialog with a LinearLayout root. inflate builds the tree and hands it
 * to bind, which requires two text buttons, an image view and two more text views, checked in that
 * order, before wrapping the root; b returns it.
 */
package galdator.hd.camera.databinding;

import K1.a_2;

import androidx.viewbinding.ViewBindings;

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
    // Attaching is separate from inflating: the view is added to parent only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(2131558490, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPermissionGuideBinding bind(View rootView) {
    int id;
    // The block exits early on the first missing child, with id naming it; for example, a layout
    // lacking only btnTips fails with id 2131361973, before ivImg is ever looked up.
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

      id = 2131362351;
      AppCompatImageView ivImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = 2131362896;
      AppCompatTextView tv1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = 2131362995;
      AppCompatTextView tvNotice1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotice1 == null) {
        break missingId;
      }

      return new DialogPermissionGuideBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its resource name for the message.
    throw new NullPointerException(Strings.decode("", "").concat(missingId));
  }
}
