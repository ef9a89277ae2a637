/*
 * Wraps the dialog_permission_guide1 layout so callers get its root as a ConstraintLayout. inflate
 * builds the view tree and passes it to bind, which checks that the five children iv_close,
 * iv_open_permission, tv_content, tv_ok and tv_title are present before wrapping the root. The
 * children are checked but not kept, so callers reach them through rootView.
 */
package galdator.hd.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import text.Strings;

import K1.a_2;

import views.ViewFinder;

import galdator.hd.camera.R;

public final class DialogPermissionGuide1Binding implements a_2 {
  public final ConstraintLayout rootView;

  public DialogPermissionGuide1Binding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View b() {
    return rootView;
  }

  public static DialogPermissionGuide1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the result is the layout root rather than the parent. When
   * attachToParent is true the root is added afterwards, which needs parent to be non-null.
   */
  public static DialogPermissionGuide1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPermissionGuide1Binding bind(View rootView) {
    // Tracks the id under test so that, after a break out of the labeled block, the exception
    // below can report exactly which child was absent.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewFinder.findChildView(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_open_permission;
      AppCompatImageView ivOpenPermission = ViewFinder.findChildView(rootView, id);
      if (ivOpenPermission == null) {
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

      // Reached only when every lookup returned a view; the layout root must be a ConstraintLayout
      // for this cast.
      return new DialogPermissionGuide1Binding((ConstraintLayout) rootView);
    }
    // The missing id is converted to its resource name for the message, so a layout lacking, say,
    // iv_close fails with that name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Strings.join("", "").concat(missingId));
  }
}
