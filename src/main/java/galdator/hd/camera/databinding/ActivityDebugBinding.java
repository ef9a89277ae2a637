/*
 * Creates the binding for the debug screen, whose root is a ScrollView. inflate inflates the
 * layout unattached, optionally adds it to a parent and delegates to bind. bind verifies
 * thirty-three children by id, one after another, and throws naming the first that is absent. Only
 * the view found under the switch-group container id is kept, in the field named frameLayout, next
 * to the root; the other controls are not exposed by this object.
 */
package galdator.hd.camera.databinding;

import binding.RootViewProvider;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import text.Texts;

import galdator.hd.camera.R;

public final class ActivityDebugBinding implements RootViewProvider {
  /**
   * The ScrollView the layout inflates to; bind casts its argument to this type only after all
   * lookups pass.
   */
  public final ScrollView rootView;

  /**
   * Holds the FrameLayout found under the id checked fourth in bind, the one held as
   * containerSwitchGroup there.
   */
  public final FrameLayout frameLayout;

  public ActivityDebugBinding(ScrollView rootView,
      FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  public final View getRootView() {
    return rootView;
  }

  public static ActivityDebugBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent; the root is never attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  public static ActivityDebugBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; adding to parent happens here only on request, so a null
    // parent is allowed only with attachToParent false.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDebugBinding bind(View rootView) {
    // Each lookup first stores its id here; a null result breaks to the code after the labeled
    // block, which reports the id last stored. With thirty-three ordered checks, a layout missing
    // several views reports only the earliest one.
    int id;
    missingId: {
      id = 2131361903;
      // The cast applies to whatever view carries the id, so a non-null view of another class
      // fails with ClassCastException before the null check is reached.
      Button btnPickMenu = (Button) ViewFinder.findChildViewById(2131361903, rootView);
      if (btnPickMenu == null) {
        break missingId;
      }

      id = 2131362132;
      AppCompatEditText editText = (AppCompatEditText) ViewFinder.findChildViewById(2131362132, rootView);
      if (editText == null) {
        break missingId;
      }

      id = 2131362133;
      AppCompatTextView textView = (AppCompatTextView) ViewFinder.findChildViewById(2131362133, rootView);
      if (textView == null) {
        break missingId;
      }

      id = 2131362176;
      // The only child that survives into the binding; it is read as a FrameLayout and later
      // passed as the frameLayout argument.
      FrameLayout containerSwitchGroup = (FrameLayout) ViewFinder.findChildViewById(2131362176, rootView);
      if (containerSwitchGroup == null) {
        break missingId;
      }

      id = 2131362710;
      Button debugReplacePreview = (Button) ViewFinder.findChildViewById(2131362710, rootView);
      if (debugReplacePreview == null) {
        break missingId;
      }

      id = 2131362730;
      // Twelve toggle buttons follow, each with its own id and each required; removing one from
      // the layout makes every bind fail.
      Button debugToggle0 = (Button) ViewFinder.findChildViewById(2131362730, rootView);
      if (debugToggle0 == null) {
        break missingId;
      }

      id = 2131362731;
      Button debugToggle1 = (Button) ViewFinder.findChildViewById(2131362731, rootView);
      if (debugToggle1 == null) {
        break missingId;
      }

      id = 2131362732;
      Button debugToggle2 = (Button) ViewFinder.findChildViewById(2131362732, rootView);
      if (debugToggle2 == null) {
        break missingId;
      }

      id = 2131362733;
      Button debugToggle3 = (Button) ViewFinder.findChildViewById(2131362733, rootView);
      if (debugToggle3 == null) {
        break missingId;
      }

      id = 2131362734;
      Button debugToggle4 = (Button) ViewFinder.findChildViewById(2131362734, rootView);
      if (debugToggle4 == null) {
        break missingId;
      }

      id = 2131362735;
      Button debugToggle5 = (Button) ViewFinder.findChildViewById(2131362735, rootView);
      if (debugToggle5 == null) {
        break missingId;
      }

      id = 2131362736;
      Button debugToggle6 = (Button) ViewFinder.findChildViewById(2131362736, rootView);
      if (debugToggle6 == null) {
        break missingId;
      }

      id = 2131362737;
      Button debugToggle7 = (Button) ViewFinder.findChildViewById(2131362737, rootView);
      if (debugToggle7 == null) {
        break missingId;
      }

      id = 2131362738;
      Button debugToggle8 = (Button) ViewFinder.findChildViewById(2131362738, rootView);
      if (debugToggle8 == null) {
        break missingId;
      }

      id = 2131362739;
      Button debugToggle9 = (Button) ViewFinder.findChildViewById(2131362739, rootView);
      if (debugToggle9 == null) {
        break missingId;
      }

      id = 2131362740;
      Button debugToggle10 = (Button) ViewFinder.findChildViewById(2131362740, rootView);
      if (debugToggle10 == null) {
        break missingId;
      }

      id = 2131362741;
      Button debugToggle11 = (Button) ViewFinder.findChildViewById(2131362741, rootView);
      if (debugToggle11 == null) {
        break missingId;
      }

      id = 2131362800;
      // SwitchCompat lookups are required the same way as the buttons; their checked state is
      // neither read nor set here.
      SwitchCompat enableAlvRedVerticalLine = (SwitchCompat) ViewFinder.findChildViewById(2131362800, rootView);
      if (enableAlvRedVerticalLine == null) {
        break missingId;
      }

      id = 2131362801;
      SwitchCompat enableDebug = (SwitchCompat) ViewFinder.findChildViewById(2131362801, rootView);
      if (enableDebug == null) {
        break missingId;
      }

      id = 2131362817;
      SwitchCompat enableWatermark = (SwitchCompat) ViewFinder.findChildViewById(2131362817, rootView);
      if (enableWatermark == null) {
        break missingId;
      }

      id = 2131362818;
      AppCompatTextView enableWatermarkLabel = (AppCompatTextView) ViewFinder.findChildViewById(2131362818, rootView);
      if (enableWatermarkLabel == null) {
        break missingId;
      }

      id = 2131362819;
      // Six checkboxes are verified in a row; only their presence and class are checked, not their
      // state.
      AppCompatCheckBox featureAnr = (AppCompatCheckBox) ViewFinder.findChildViewById(2131362819, rootView);
      if (featureAnr == null) {
        break missingId;
      }

      id = 2131362820;
      AppCompatCheckBox featureCpu = (AppCompatCheckBox) ViewFinder.findChildViewById(2131362820, rootView);
      if (featureCpu == null) {
        break missingId;
      }

      id = 2131362821;
      AppCompatCheckBox featureDisk = (AppCompatCheckBox) ViewFinder.findChildViewById(2131362821, rootView);
      if (featureDisk == null) {
        break missingId;
      }

      id = 2131362822;
      AppCompatCheckBox featureFps = (AppCompatCheckBox) ViewFinder.findChildViewById(2131362822, rootView);
      if (featureFps == null) {
        break missingId;
      }

      id = 2131362823;
      AppCompatCheckBox featureMemory = (AppCompatCheckBox) ViewFinder.findChildViewById(2131362823, rootView);
      if (featureMemory == null) {
        break missingId;
      }

      id = 2131362824;
      AppCompatCheckBox featureUi = (AppCompatCheckBox) ViewFinder.findChildViewById(2131362824, rootView);
      if (featureUi == null) {
        break missingId;
      }

      id = 2131362825;
      SwitchCompat forceEnableFeature = (SwitchCompat) ViewFinder.findChildViewById(2131362825, rootView);
      if (forceEnableFeature == null) {
        break missingId;
      }

      id = 2131362853;
      // Five move-dot buttons close the sequence, so they are the last ids checked before the
      // binding is built.
      Button moveDot0 = (Button) ViewFinder.findChildViewById(2131362853, rootView);
      if (moveDot0 == null) {
        break missingId;
      }

      id = 2131362854;
      Button moveDot1 = (Button) ViewFinder.findChildViewById(2131362854, rootView);
      if (moveDot1 == null) {
        break missingId;
      }

      id = 2131362855;
      Button moveDot2 = (Button) ViewFinder.findChildViewById(2131362855, rootView);
      if (moveDot2 == null) {
        break missingId;
      }

      id = 2131362856;
      Button moveDot3 = (Button) ViewFinder.findChildViewById(2131362856, rootView);
      if (moveDot3 == null) {
        break missingId;
      }

      id = 2131362857;
      Button moveDot4 = (Button) ViewFinder.findChildViewById(2131362857, rootView);
      if (moveDot4 == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups returned non-null; the root must be a
      // ScrollView or this cast throws.
      return new ActivityDebugBinding((ScrollView) rootView, containerSwitchGroup);
    }
    // getResourceName converts the stored numeric id into the resource name that ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Texts.join("", "").concat(missingId));
  }
}
