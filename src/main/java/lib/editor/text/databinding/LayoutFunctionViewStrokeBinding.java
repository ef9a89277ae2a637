/*
 * Binds the layout_function_view_stroke layout to typed fields: two seek bars and four text views,
 * with the root as a ConstraintLayout. Either inflate method builds the view tree and passes its
 * root to bind. bind looks up each child by id in a fixed order and returns a binding only when
 * every id is found. Otherwise it throws a NullPointerException that names the first missing id.
 */
package lib.editor.text.databinding;

import androidx.viewbinding.ViewBinding;

import viewlookup.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import lib.editor.text.R;

import textcodec.Strings;

public final class LayoutFunctionViewStrokeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekBarOne;

  @NonNull
  public final AppCompatSeekBar seekBarTwo;

  @NonNull
  public final AppCompatTextView textViewOne;

  @NonNull
  public final AppCompatTextView textViewTwo;

  @NonNull
  public final AppCompatTextView textViewThree;

  @NonNull
  public final AppCompatTextView textViewFour;

  /**
   * Stores the views as given; bind is the path that checks each one exists before calling this.
   */
  public LayoutFunctionViewStrokeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar seekBarOne,
      @NonNull AppCompatSeekBar seekBarTwo, @NonNull AppCompatTextView textViewOne,
      @NonNull AppCompatTextView textViewTwo, @NonNull AppCompatTextView textViewThree,
      @NonNull AppCompatTextView textViewFour) {
    this.rootView = rootView;
    this.seekBarOne = seekBarOne;
    this.seekBarTwo = seekBarTwo;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
    this.textViewThree = textViewThree;
    this.textViewFour = textViewFour;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunctionViewStrokeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build LayoutParams from, so the root's layout_
    // attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionViewStrokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand so the root is always what
    // reaches bind; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_function_view_stroke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionViewStrokeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break lands at the throw with the id that
    // failed. For example, if seek_bar_two is absent, id holds R.id.seek_bar_two and the barrier
    // and first seek bar have already passed.
    missingId: {
      // The barrier is required in the layout but not kept in the binding
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(id, rootView);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.seek_bar_one;
      AppCompatSeekBar seekBarOne = (AppCompatSeekBar) ViewBindings.findChildViewById(id, rootView);
      if (seekBarOne == null) {
        break missingId;
      }

      id = R.id.seek_bar_two;
      AppCompatSeekBar seekBarTwo = (AppCompatSeekBar) ViewBindings.findChildViewById(id, rootView);
      if (seekBarTwo == null) {
        break missingId;
      }

      id = R.id.textview_one;
      AppCompatTextView textViewOne = (AppCompatTextView) ViewBindings.findChildViewById(id, rootView);
      if (textViewOne == null) {
        break missingId;
      }

      id = R.id.textview_two;
      AppCompatTextView textViewTwo = (AppCompatTextView) ViewBindings.findChildViewById(id, rootView);
      if (textViewTwo == null) {
        break missingId;
      }

      id = R.id.textview_three;
      AppCompatTextView textViewThree = (AppCompatTextView) ViewBindings.findChildViewById(id, rootView);
      if (textViewThree == null) {
        break missingId;
      }

      id = R.id.textview_four;
      AppCompatTextView textViewFour = (AppCompatTextView) ViewBindings.findChildViewById(id, rootView);
      if (textViewFour == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the given root is not a ConstraintLayout.
      return new LayoutFunctionViewStrokeBinding((ConstraintLayout) rootView, seekBarOne,
          seekBarTwo, textViewOne, textViewTwo, textViewThree, textViewFour);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Strings.text("", "").concat(missingId));
  }
}
