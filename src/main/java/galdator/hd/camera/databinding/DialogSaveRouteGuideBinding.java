/*
 * Binds a guide dialog whose root is a ScrollView. inflate builds the tree and delegates to bind,
 * which checks eleven child ids in order: a text button, an inner ConstraintLayout, three
 * Guidelines, two image views and four text views. The binding keeps only the ScrollView root,
 * returned by b, and bind throws naming the first id it cannot find.
 */
package galdator.hd.camera.databinding;

import K1.a_2;

import androidx.viewbinding.ViewBindings;

import text.Strings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class DialogSaveRouteGuideBinding implements a_2 {
  /**
   * Typed as ScrollView, so bind's final cast needs the layout's root to be a ScrollView.
   */
  public final ScrollView rootView;

  public DialogSaveRouteGuideBinding(ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View b() {
    return rootView;
  }

  public static DialogSaveRouteGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSaveRouteGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only influences layout params here; attaching to it happens only when requested
    // and then needs a non-null parent.
    View root = inflater.inflate(2131558496, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSaveRouteGuideBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so the first null ends the block with id naming that child; a
    // layout missing only guideX27 fails with id 2131362239.
    missingId: {
      id = 2131361962;
      AppCompatTextView btnGo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = 2131362011;
      ConstraintLayout cl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      // Guidelines are looked up and cast like the other children, so each guideline id must also
      // be present under the root.
      id = 2131362238;
      Guideline guideTh50 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideTh50 == null) {
        break missingId;
      }

      id = 2131362239;
      Guideline guideX27 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideX27 == null) {
        break missingId;
      }

      id = 2131362240;
      Guideline guideX87 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideX87 == null) {
        break missingId;
      }

      id = 2131362343;
      AppCompatImageView ivSld = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSld == null) {
        break missingId;
      }

      id = 2131362344;
      AppCompatImageView ivXq = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivXq == null) {
        break missingId;
      }

      id = 2131362926;
      AppCompatTextView tv1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = 2131362927;
      AppCompatTextView tvNotice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = 2131362933;
      AppCompatTextView tvNotice1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotice1 == null) {
        break missingId;
      }

      id = 2131362934;
      AppCompatTextView tvNotice2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotice2 == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass.
      return new DialogSaveRouteGuideBinding((ScrollView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Strings.decode("", "").concat(missingId));
  }
}
