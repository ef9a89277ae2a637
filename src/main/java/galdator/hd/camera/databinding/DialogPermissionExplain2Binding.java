/*
 * Checks the same four child ids as DialogPermissionExplain1Binding, one image view and three text
 * views, but inflates a different layout resource into a LinearLayout root. The binding stores
 * only that root, which b returns.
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

public final class DialogPermissionExplain2Binding implements a_2 {
  public final LinearLayout rootView;

  public DialogPermissionExplain2Binding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View b() {
    return rootView;
  }

  public static DialogPermissionExplain2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPermissionExplain2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Called from inflate(inflater) with parent null and attachToParent false; any caller passing
    // true must also pass a parent, since addView is called on it.
    View root = inflater.inflate(2131558489, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPermissionExplain2Binding bind(View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the failing child's id; with
    // ivImg and tv1 present and tvNotice absent it is 2131362951.
    missingId: {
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

      id = 2131362951;
      AppCompatTextView tvNotice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = 2131362995;
      AppCompatTextView tvNotice1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotice1 == null) {
        break missingId;
      }

      // Reached only after all four checks pass; the cast requires the root to be a LinearLayout.
      return new DialogPermissionExplain2Binding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Strings.decode("", "").concat(missingId));
  }
}
