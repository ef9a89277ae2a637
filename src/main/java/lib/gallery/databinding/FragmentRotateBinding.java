/*
 * Binds the fragment_rotate layout: four option views and a ScrollRulerView in a ConstraintLayout
 * root. bind requires nine children, a title text and an option view for each of four slots and
 * then the ruler. It throws naming the first one missing. The four titles are checked for presence
 * and type but not kept; only the options and ruler become fields.
 */
package lib.gallery.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ga.editor.basecommon.widget.TypeFaceTextView;

import lib.editor.widget.ScrollRulerView;
import lib.gallery.R;

public final class FragmentRotateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view with id option1; secondOption through fourthOption take option2 through option4
   * the same way.
   */
  @NonNull
  public final View firstOption;

  @NonNull
  public final View secondOption;

  @NonNull
  public final View thirdOption;

  @NonNull
  public final View fourthOption;

  /**
   * Bound from id rulerView and cast to ScrollRulerView when bind runs.
   */
  @NonNull
  public final ScrollRulerView rulerView;

  public FragmentRotateBinding(@NonNull ConstraintLayout rootView, @NonNull View firstOption,
      @NonNull View secondOption, @NonNull View thirdOption, @NonNull View fourthOption,
      @NonNull ScrollRulerView rulerView) {
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.fourthOption = fourthOption;
    this.rulerView = rulerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRotateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is deferred; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rotate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRotateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks alternate title then option for each slot, so with option1 and title2 both absent,
      // option1 comes first and is the one reported.
      id = R.id.title1;
      TypeFaceTextView title1 = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.option1;
      // Options are fetched as plain View with no cast, so any view type with these ids passes.
      View option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TypeFaceTextView title2 = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.option2;
      View option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TypeFaceTextView title3 = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.option3;
      View option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TypeFaceTextView title4 = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.option4;
      View option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      id = R.id.rulerView;
      ScrollRulerView rulerView = (ScrollRulerView) ViewBindings.findChildViewById(rootView, id);
      if (rulerView == null) {
        break missingId;
      }

      // The titles found above are not passed on; only the four options and the ruler are kept, in
      // slot order.
      return new FragmentRotateBinding((ConstraintLayout) rootView, option1, option2, option3,
          option4, rulerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
