/*
 * Binds a slider row with a ConstraintLayout root, one seek bar and two text views. inflate builds
 * the row without attaching it, adds it to a parent only when asked, and passes it to bind. bind
 * finds the three children in order and throws a NullPointerException naming the first id that is
 * missing.
 */
package lib.editor.text.databinding;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import strings.StringResolver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutFunctionViewColorBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final AppCompatSeekBar seekBar;
   public final AppCompatTextView valueText;
   public final AppCompatTextView labelText;

   public LayoutFunctionViewColorBinding(final ConstraintLayout rootView, final AppCompatSeekBar seekBar, final AppCompatTextView valueText, final AppCompatTextView labelText) {
      this.rootView = rootView;
      this.seekBar = seekBar;
      this.valueText = valueText;
      this.labelText = labelText;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   public static LayoutFunctionViewColorBinding inflate(final LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static LayoutFunctionViewColorBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
      // The inflated row, not parent, is the view passed to bind below.
      View root = inflater.inflate(2131558569, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static LayoutFunctionViewColorBinding bind(final View rootView) {
      // id is reassigned before every lookup, so if the seek bar is found but the value text is
      // not, the message names 2131362952.
      int id = 2131362703;
      AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewFinder.findView(2131362703, rootView);
      if (seekBar != null) {
         id = 2131362952;
         AppCompatTextView valueText = (AppCompatTextView) ViewFinder.findView(2131362952, rootView);
         if (valueText != null) {
            id = 2131362968;
            AppCompatTextView labelText = (AppCompatTextView) ViewFinder.findView(2131362968, rootView);
            if (labelText != null) {
               // All three lookups succeeded; the cast requires the root to be a ConstraintLayout.
               return new LayoutFunctionViewColorBinding((ConstraintLayout)rootView, seekBar, valueText, labelText);
            }
         }
      }

      // Shared exit for every failed lookup; the resource name of id is appended to the string
      // from StringResolver.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
   }
}
