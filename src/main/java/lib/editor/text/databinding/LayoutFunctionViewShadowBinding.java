/*
 * Binds a panel of three seek bars, eight text labels and a gradient view under a ConstraintLayout
 * root. inflate creates the panel, adds it to a parent only when asked, and calls bind. bind
 * checks thirteen ids in a fixed order, starting with a barrier, and builds the binding only when
 * every one resolves; the first null sends control to a single throw that names the failing id.
 * The third seek bar, fourth label and eighth label use the same ids as the seek bar, value text
 * and label text in LayoutFunctionViewColorBinding.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import lib.editor.widget.CustomGradientKt;

public final class LayoutFunctionViewShadowBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final CustomGradientKt customGradient;
   /**
    * The three seek bars are assigned in lookup order, which is ascending id order.
    */
   public final AppCompatSeekBar seekBarFirst;
   public final AppCompatSeekBar seekBarSecond;
   public final AppCompatSeekBar seekBarThird;
   /**
    * label1 through label8 hold the eight text views in the order bind finds them, also ascending
    * by id.
    */
   public final AppCompatTextView label1;
   public final AppCompatTextView label2;
   public final AppCompatTextView label3;
   public final AppCompatTextView label4;
   public final AppCompatTextView label5;
   public final AppCompatTextView label6;
   public final AppCompatTextView label7;
   public final AppCompatTextView label8;

   /**
    * Stores the views bind found; when called from bind every argument is non-null.
    */
   public LayoutFunctionViewShadowBinding(final ConstraintLayout rootView, final CustomGradientKt customGradient, final AppCompatSeekBar seekBarFirst, final AppCompatSeekBar seekBarSecond, final AppCompatSeekBar seekBarThird, final AppCompatTextView label1, final AppCompatTextView label2, final AppCompatTextView label3, final AppCompatTextView label4, final AppCompatTextView label5, final AppCompatTextView label6, final AppCompatTextView label7, final AppCompatTextView label8) {
      this.rootView = rootView;
      this.customGradient = customGradient;
      this.seekBarFirst = seekBarFirst;
      this.seekBarSecond = seekBarSecond;
      this.seekBarThird = seekBarThird;
      this.label1 = label1;
      this.label2 = label2;
      this.label3 = label3;
      this.label4 = label4;
      this.label5 = label5;
      this.label6 = label6;
      this.label7 = label7;
      this.label8 = label8;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   public static LayoutFunctionViewShadowBinding inflate(final LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static LayoutFunctionViewShadowBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
      // Inflated with attachToRoot false so the returned view is the panel root that bind casts
      // below.
      View root = inflater.inflate(2131558570, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static LayoutFunctionViewShadowBinding bind(final View rootView) {
      // id tracks the current lookup; the barrier comes first, so a layout without it fails at
      // once with 2131361928 in the message even if every other view exists.
      int id = 2131361928;
      Barrier barrier = (Barrier) ViewFinder.findView(2131361928, rootView);
      if (barrier != null) {
         id = 2131362696;
         // Each cast is checked at run time; a view of the wrong class throws ClassCastException
         // instead of taking the missing-view path.
         CustomGradientKt customGradient = (CustomGradientKt) ViewFinder.findView(2131362696, rootView);
         if (customGradient != null) {
            id = 2131362698;
            AppCompatSeekBar seekBarFirst = (AppCompatSeekBar) ViewFinder.findView(2131362698, rootView);
            if (seekBarFirst != null) {
               id = 2131362700;
               AppCompatSeekBar seekBarSecond = (AppCompatSeekBar) ViewFinder.findView(2131362700, rootView);
               if (seekBarSecond != null) {
                  id = 2131362703;
                  AppCompatSeekBar seekBarThird = (AppCompatSeekBar) ViewFinder.findView(2131362703, rootView);
                  if (seekBarThird != null) {
                     id = 2131362882;
                     AppCompatTextView label1 = (AppCompatTextView) ViewFinder.findView(2131362882, rootView);
                     if (label1 != null) {
                        id = 2131362889;
                        AppCompatTextView label2 = (AppCompatTextView) ViewFinder.findView(2131362889, rootView);
                        if (label2 != null) {
                           id = 2131362908;
                           AppCompatTextView label3 = (AppCompatTextView) ViewFinder.findView(2131362908, rootView);
                           if (label3 != null) {
                              id = 2131362952;
                              // Example: if every lookup up to label3 succeeds but this one
                              // returns null, id is 2131362952 when the throw runs.
                              AppCompatTextView label4 = (AppCompatTextView) ViewFinder.findView(2131362952, rootView);
                              if (label4 != null) {
                                 id = 2131362963;
                                 AppCompatTextView label5 = (AppCompatTextView) ViewFinder.findView(2131362963, rootView);
                                 if (label5 != null) {
                                    id = 2131362964;
                                    AppCompatTextView label6 = (AppCompatTextView) ViewFinder.findView(2131362964, rootView);
                                    if (label6 != null) {
                                       id = 2131362966;
                                       AppCompatTextView label7 = (AppCompatTextView) ViewFinder.findView(2131362966, rootView);
                                       if (label7 != null) {
                                          id = 2131362968;
                                          AppCompatTextView label8 = (AppCompatTextView) ViewFinder.findView(2131362968, rootView);
                                          if (label8 != null) {
                                             // All thirteen lookups succeeded; the root cast
                                             // demands a ConstraintLayout.
                                             return new LayoutFunctionViewShadowBinding((ConstraintLayout)rootView, customGradient, seekBarFirst, seekBarSecond, seekBarThird, label1, label2, label3, label4, label5, label6, label7, label8);
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Single error exit for all thirteen checks; the message ends with the resource name of
      // whichever id failed.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
   }
}
