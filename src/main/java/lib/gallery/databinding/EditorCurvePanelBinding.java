/*
 * Wraps the editor_curve_panel layout in an object holding typed references to the root
 * ConstraintLayout and fifteen required child views. Callers can inflate the layout through either
 * inflate overload, both of which end in bind, or call bind directly on a view tree that is
 * already inflated. bind looks up each child by id in a fixed, ascending order. It stops at the
 * first child that is absent and throws a NullPointerException naming it; otherwise it passes
 * every reference to the constructor. The included bottom panel is exposed as its own
 * EditorPanelBottomBinding rather than as a plain view.
 */
package lib.gallery.databinding;

import K1.a_2;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanbetec.photoeditor.view.ColorRadioButtonKt;

import lib.editor.widget.ToneCurveView;
import lib.gallery.R;

public final class EditorCurvePanelBinding implements a_2 {
  /**
   * The layout's outermost view. b() hands this same object back, and bind fills it by casting the
   * view it was given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ColorRadioButtonKt colorButton1;

  @NonNull
  public final ColorRadioButtonKt colorButton2;

  @NonNull
  public final ColorRadioButtonKt colorButton3;

  @NonNull
  public final ColorRadioButtonKt colorButton4;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  /**
   * Child binding for the included bottom panel, built from the view found under its id rather
   * than kept as a raw View.
   */
  @NonNull
  public final EditorPanelBottomBinding layoutBottom;

  @NonNull
  public final AppCompatImageView rgbButton;

  @NonNull
  public final AppCompatImageView rgbButton1;

  @NonNull
  public final AppCompatImageView rgbButton2;

  @NonNull
  public final AppCompatImageView rgbButton3;

  /**
   * Despite its name, this reference is a ConstraintLayout, and bind casts the looked-up view to
   * that type.
   */
  @NonNull
  public final ConstraintLayout rgbButton4;

  /**
   * A child view with its own id, not the same object as rootView; bind keeps it untyped as a
   * plain View.
   */
  @NonNull
  public final View root;

  @NonNull
  public final AppCompatImageView switchButton;

  @NonNull
  public final AppCompatImageView switchButton1;

  @NonNull
  public final ToneCurveView toneCurveView;

  /**
   * Stores each argument unchanged and performs no checks, so bind is the only place where
   * presence and types are enforced.
   */
  public EditorCurvePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorRadioButtonKt colorButton1, @NonNull ColorRadioButtonKt colorButton2,
      @NonNull ColorRadioButtonKt colorButton3, @NonNull ColorRadioButtonKt colorButton4,
      @NonNull ConstraintLayout constraintLayout1, @NonNull EditorPanelBottomBinding layoutBottom,
      @NonNull AppCompatImageView rgbButton, @NonNull AppCompatImageView rgbButton1,
      @NonNull AppCompatImageView rgbButton2, @NonNull AppCompatImageView rgbButton3,
      @NonNull ConstraintLayout rgbButton4, @NonNull View root,
      @NonNull AppCompatImageView switchButton, @NonNull AppCompatImageView switchButton1,
      @NonNull ToneCurveView toneCurveView) {
    this.rootView = rootView;
    this.colorButton1 = colorButton1;
    this.colorButton2 = colorButton2;
    this.colorButton3 = colorButton3;
    this.colorButton4 = colorButton4;
    this.constraintLayout1 = constraintLayout1;
    this.layoutBottom = layoutBottom;
    this.rgbButton = rgbButton;
    this.rgbButton1 = rgbButton1;
    this.rgbButton2 = rgbButton2;
    this.rgbButton3 = rgbButton3;
    this.rgbButton4 = rgbButton4;
    this.root = root;
    this.switchButton = switchButton;
    this.switchButton1 = switchButton1;
    this.toneCurveView = toneCurveView;
  }

  /**
   * Returns the object held in rootView, which is the view to place in a window or parent.
   */
  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static EditorCurvePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root receives no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorCurvePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for that
    // parent, while the attach step is left to the code below.
    View root = inflater.inflate(R.layout.editor_curve_panel, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception is thrown while the
    // root is already in parent.
    return bind(root);
  }

  @NonNull
  public static EditorCurvePanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks out with id still set to the value it just tried,
    // and only a full pass reaches the return. For example, if the first three colour buttons are
    // found and the fourth lookup returns null, id holds the fourth id when control falls to the
    // throw.
    missingId: {
      id = 2131361963;
      ColorRadioButtonKt colorButton1 = (ColorRadioButtonKt) ViewBindings.findChildViewById(rootView, id);
      if (colorButton1 == null) {
        break missingId;
      }

      id = 2131361964;
      ColorRadioButtonKt colorButton2 = (ColorRadioButtonKt) ViewBindings.findChildViewById(rootView, id);
      if (colorButton2 == null) {
        break missingId;
      }

      id = 2131361965;
      ColorRadioButtonKt colorButton3 = (ColorRadioButtonKt) ViewBindings.findChildViewById(rootView, id);
      if (colorButton3 == null) {
        break missingId;
      }

      id = 2131361966;
      ColorRadioButtonKt colorButton4 = (ColorRadioButtonKt) ViewBindings.findChildViewById(rootView, id);
      if (colorButton4 == null) {
        break missingId;
      }

      id = 2131362014;
      ConstraintLayout constraintLayout1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = 2131362117;
      // The included panel's view is checked like any other child before its own binding is
      // created.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // EditorPanelBottomBinding.bind runs here, before the remaining lookups, so it has already
      // run even if a later view turns out to be missing.
      EditorPanelBottomBinding binding_layoutBottom = EditorPanelBottomBinding.bind(layoutBottom);

      id = 2131362332;
      AppCompatImageView rgbButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rgbButton == null) {
        break missingId;
      }

      id = 2131362333;
      AppCompatImageView rgbButton1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rgbButton1 == null) {
        break missingId;
      }

      id = 2131362338;
      AppCompatImageView rgbButton2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rgbButton2 == null) {
        break missingId;
      }

      id = 2131362339;
      AppCompatImageView rgbButton3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rgbButton3 == null) {
        break missingId;
      }

      id = 2131362395;
      ConstraintLayout rgbButton4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rgbButton4 == null) {
        break missingId;
      }

      id = 2131362426;
      View root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = 2131362783;
      AppCompatImageView switchButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = 2131362784;
      AppCompatImageView switchButton1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (switchButton1 == null) {
        break missingId;
      }

      id = 2131362859;
      ToneCurveView toneCurveView = (ToneCurveView) ViewBindings.findChildViewById(rootView, id);
      if (toneCurveView == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout; a root of any other type fails
      // with ClassCastException, and only after all lookups have succeeded.
      return new EditorCurvePanelBinding((ConstraintLayout) rootView, colorButton1, colorButton2,
          colorButton3, colorButton4, constraintLayout1, binding_layoutBottom, rgbButton,
          rgbButton1, rgbButton2, rgbButton3, rgbButton4, root, switchButton, switchButton1,
          toneCurveView);
    }
    // Reached only through a break. getResourceName converts the numeric id left by the failed
    // step into its resource name, so the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
