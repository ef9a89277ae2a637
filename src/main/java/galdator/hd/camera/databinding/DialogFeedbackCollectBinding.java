/*
 * Turns a feedback-style dialog layout into a binding whose only stored view is its
 * ConstraintLayout root. inflate creates the view tree from a fixed layout resource and hands it
 * to bind. bind checks seven child ids in a fixed order and either builds the binding or throws on
 * the first id it cannot find. b returns the same root the constructor stored.
 */
package galdator.hd.camera.databinding;

import K1.a_2;

import androidx.viewbinding.ViewBindings;

import text.Strings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class DialogFeedbackCollectBinding implements a_2 {
  public final ConstraintLayout rootView;

  public DialogFeedbackCollectBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View b() {
    return rootView;
  }

  public static DialogFeedbackCollectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFeedbackCollectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent here but false for attaching lets the parent shape the layout params without
    // adding the view. The add happens only in the next step, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(2131558481, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFeedbackCollectBinding bind(View rootView) {
    int id;
    // Each failed lookup leaves this labeled block with id still set to the id just tried; if
    // btnNext is found but etSuggestions is not, id is 2131362129 when control reaches the code
    // after the block.
    missingId: {
      id = 2131361978;
      AppCompatTextView btnNext = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = 2131362129;
      AppCompatEditText etSuggestions = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSuggestions == null) {
        break missingId;
      }

      id = 2131362322;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131362644;
      RecyclerView issues = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (issues == null) {
        break missingId;
      }

      id = 2131362798;
      ScrollView nsvSuggestions = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsvSuggestions == null) {
        break missingId;
      }

      id = 2131362917;
      AppCompatTextView tit2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tit2 == null) {
        break missingId;
      }

      id = 2131362918;
      AppCompatTextView tvNumSuggestions = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumSuggestions == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even though
      // every child was found.
      return new DialogFeedbackCollectBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Strings.decode("", "").concat(missingId));
  }
}
