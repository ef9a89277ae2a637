/*
 * Binds a permission refusal dialog and keeps five plain View children as fields alongside the
 * ConstraintLayout root. inflate builds the tree and delegates to bind, which checks ten child ids
 * in order: an image view, a CardView, the five plain views and three text views. Only after all
 * are found does it construct the binding with the five views; otherwise it throws naming the
 * first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogPermissionRefuseBinding implements a_2 {
  public final ConstraintLayout rootView;

  /**
   * Each of the five View fields is set once by the constructor and is non-null when the binding
   * comes from bind.
   */
  public final View viewFive;

  public final View viewFour;

  public final View viewOne;

  public final View viewThree;

  public final View viewTwo;

  /**
   * Parameters run five, four, one, three, two, the same alphabetical order in which bind looks
   * the views up, so any direct caller must keep that order.
   */
  public DialogPermissionRefuseBinding(ConstraintLayout rootView,
      View viewFive, View viewFour, View viewOne,
      View viewThree, View viewTwo) {
    this.rootView = rootView;
    this.viewFive = viewFive;
    this.viewFour = viewFour;
    this.viewOne = viewOne;
    this.viewThree = viewThree;
    this.viewTwo = viewTwo;
  }

  @Override
  public final View b() {
    return rootView;
  }

  public static DialogPermissionRefuseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPermissionRefuseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it must be non-null when attachToParent is true.
    View root = inflater.inflate(2131558492, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPermissionRefuseBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362322;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131362353;
      CardView main = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // These five lookups take the result as a plain View with no cast, so any widget type
      // carrying these ids passes the check.
      id = 2131362690;
      View viewFive = ViewBindings.findChildViewById(rootView, id);
      if (viewFive == null) {
        break missingId;
      }

      id = 2131362691;
      View viewFour = ViewBindings.findChildViewById(rootView, id);
      if (viewFour == null) {
        break missingId;
      }

      id = 2131362692;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = 2131362693;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = 2131362694;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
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

      // Reached only when all ten lookups succeeded; the root cast requires a ConstraintLayout.
      return new DialogPermissionRefuseBinding((ConstraintLayout) rootView, viewFive, viewFour,
          viewOne, viewThree, viewTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Strings.decode("", "").concat(missingId));
  }
}
