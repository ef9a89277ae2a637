/*
 * Binds the fragment_perspective layout: a ConstraintLayout root with a title, a value text, two
 * dividers and a ScrollRulerView. inflate builds the views and bind resolves each child by id in a
 * fixed order. bind throws a NullPointerException naming the first id it cannot find, so a
 * returned binding has all five children. The title field is filled from id perspectiveTitle,
 * although the field is named titleText.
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

public final class FragmentPerspectiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TypeFaceTextView titleText;

  /**
   * Typed as plain View, so bind applies no cast and any view type with this id is accepted; the
   * same holds for valueDivider.
   */
  @NonNull
  public final View titleDivider;

  @NonNull
  public final TypeFaceTextView valueText;

  @NonNull
  public final View valueDivider;

  /**
   * Bound from id rulerView and cast to ScrollRulerView, so a different view type under that id
   * fails with ClassCastException.
   */
  @NonNull
  public final ScrollRulerView rulerView;

  public FragmentPerspectiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypeFaceTextView titleText, @NonNull View titleDivider,
      @NonNull TypeFaceTextView valueText, @NonNull View valueDivider,
      @NonNull ScrollRulerView rulerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.titleDivider = titleDivider;
    this.valueText = valueText;
    this.valueDivider = valueDivider;
    this.rulerView = rulerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerspectiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerspectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_perspective, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerspectiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run title, title divider, value, value divider, ruler; if valueText and rulerView
      // are both absent, id is R.id.valueText at the break and that name is reported.
      id = R.id.perspectiveTitle;
      TypeFaceTextView titleText = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.valueText;
      TypeFaceTextView valueText = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.valueDivider;
      View valueDivider = ViewBindings.findChildViewById(rootView, id);
      if (valueDivider == null) {
        break missingId;
      }

      id = R.id.rulerView;
      ScrollRulerView rulerView = (ScrollRulerView) ViewBindings.findChildViewById(rootView, id);
      if (rulerView == null) {
        break missingId;
      }

      // The root cast comes after all five lookups, so a missing child is always reported before a
      // wrong root type.
      return new FragmentPerspectiveBinding((ConstraintLayout) rootView, titleText, titleDivider,
          valueText, valueDivider, rulerView);
    }
    // getResourceName converts the int id held at the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
