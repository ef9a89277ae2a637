/*
 * Wraps the dialog_permission_explain layout so callers get its root as a LinearLayout. inflate
 * builds the view tree and hands it to bind, which checks that iv_mark, tv_content, tv_ok and
 * tv_title all exist under the root before wrapping it. The children are only checked, not stored,
 * so callers reach them through rootView.
 */
package galdator.hd.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import text.Strings;

import K1.a_2;

import views.ViewFinder;

import galdator.hd.camera.R;

public final class DialogPermissionExplainBinding implements a_2 {
  public final LinearLayout rootView;

  public DialogPermissionExplainBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View b() {
    return rootView;
  }

  public static DialogPermissionExplainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false so the inflater returns the layout's own root
   * instead of the parent. The root is then added by hand when asked, which needs a non-null
   * parent.
   */
  public static DialogPermissionExplainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPermissionExplainBinding bind(View rootView) {
    // Holds the id being looked up, so after a failed lookup breaks out of the labeled block the
    // code below still knows which view was missing.
    int id;
    missingId: {
      id = R.id.iv_mark;
      AppCompatImageView ivMark = ViewFinder.findChildView(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewFinder.findChildView(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView tvOk = ViewFinder.findChildView(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewFinder.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast needs the layout's root to be a
      // LinearLayout.
      return new DialogPermissionExplainBinding((LinearLayout) rootView);
    }
    // Turns the failing id into its resource name, so the exception message names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Strings.join("", "").concat(missingId));
  }
}
