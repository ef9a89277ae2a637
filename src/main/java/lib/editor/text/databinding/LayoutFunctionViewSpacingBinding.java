/*
 * Binds a spacing panel under a ConstraintLayout root, giving callers seven image views, two seek
 * bars and two text labels as fields. inflate creates the panel, adds it to a parent only when
 * asked, and calls bind. bind checks sixteen ids in a fixed order, among them a barrier, two
 * constraint groups and two title texts, and exposes eleven of those views. It stops at the first
 * null and throws a NullPointerException naming that id.
 */
package lib.editor.text.databinding;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import strings.StringResolver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutFunctionViewSpacingBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   /**
    * imageView1 to imageView7 are filled in lookup order, which is ascending id order.
    */
   public final AppCompatImageView imageView1;
   public final AppCompatImageView imageView2;
   public final AppCompatImageView imageView3;
   public final AppCompatImageView imageView4;
   public final AppCompatImageView imageView5;
   public final AppCompatImageView imageView6;
   public final AppCompatImageView imageView7;
   /**
    * seekBarOne and seekBarTwo are the two sliders bind finds right after the seven images.
    */
   public final AppCompatSeekBar seekBarOne;
   public final AppCompatSeekBar seekBarTwo;
   /**
    * label1 and label2 are the last two views bind looks up, after both titles.
    */
   public final AppCompatTextView label1;
   public final AppCompatTextView label2;

   /**
    * Stores the eleven exposed views plus the root; bind calls it only after all sixteen lookups
    * have succeeded.
    */
   public LayoutFunctionViewSpacingBinding(final ConstraintLayout rootView, final AppCompatImageView imageView1, final AppCompatImageView imageView2, final AppCompatImageView imageView3, final AppCompatImageView imageView4, final AppCompatImageView imageView5, final AppCompatImageView imageView6, final AppCompatImageView imageView7, final AppCompatSeekBar seekBarOne, final AppCompatSeekBar seekBarTwo, final AppCompatTextView label1, final AppCompatTextView label2) {
      this.rootView = rootView;
      this.imageView1 = imageView1;
      this.imageView2 = imageView2;
      this.imageView3 = imageView3;
      this.imageView4 = imageView4;
      this.imageView5 = imageView5;
      this.imageView6 = imageView6;
      this.imageView7 = imageView7;
      this.seekBarOne = seekBarOne;
      this.seekBarTwo = seekBarTwo;
      this.label1 = label1;
      this.label2 = label2;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   public static LayoutFunctionViewSpacingBinding inflate(final LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static LayoutFunctionViewSpacingBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
      // Inflated with attachToRoot false so the panel root, not parent, is what bind receives.
      View root = inflater.inflate(2131558571, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static LayoutFunctionViewSpacingBinding bind(final View rootView) {
      // id is updated before each lookup so the error path names the one that failed; if both
      // groups are found but the first image is not, id is 2131362308 at the throw.
      int id = 2131361928;
      // The barrier uses the same id as in LayoutFunctionViewShadowBinding and, as there, must be
      // present for bind to succeed.
      Barrier barrier = (Barrier) ViewFinder.findView(2131361928, rootView);
      if (barrier != null) {
         id = 2131362009;
         // Both ConstraintLayout groups are checked before any image view, so a missing group is
         // reported even when the images exist.
         ConstraintLayout firstGroup = (ConstraintLayout) ViewFinder.findView(2131362009, rootView);
         if (firstGroup != null) {
            id = 2131362024;
            ConstraintLayout secondGroup = (ConstraintLayout) ViewFinder.findView(2131362024, rootView);
            if (secondGroup != null) {
               id = 2131362308;
               AppCompatImageView imageView1 = (AppCompatImageView) ViewFinder.findView(2131362308, rootView);
               if (imageView1 != null) {
                  id = 2131362309;
                  AppCompatImageView imageView2 = (AppCompatImageView) ViewFinder.findView(2131362309, rootView);
                  if (imageView2 != null) {
                     id = 2131362310;
                     AppCompatImageView imageView3 = (AppCompatImageView) ViewFinder.findView(2131362310, rootView);
                     if (imageView3 != null) {
                        id = 2131362364;
                        AppCompatImageView imageView4 = (AppCompatImageView) ViewFinder.findView(2131362364, rootView);
                        if (imageView4 != null) {
                           id = 2131362365;
                           AppCompatImageView imageView5 = (AppCompatImageView) ViewFinder.findView(2131362365, rootView);
                           if (imageView5 != null) {
                              id = 2131362366;
                              AppCompatImageView imageView6 = (AppCompatImageView) ViewFinder.findView(2131362366, rootView);
                              if (imageView6 != null) {
                                 id = 2131362367;
                                 AppCompatImageView imageView7 = (AppCompatImageView) ViewFinder.findView(2131362367, rootView);
                                 if (imageView7 != null) {
                                    id = 2131362699;
                                    AppCompatSeekBar seekBarOne = (AppCompatSeekBar) ViewFinder.findView(2131362699, rootView);
                                    if (seekBarOne != null) {
                                       id = 2131362702;
                                       AppCompatSeekBar seekBarTwo = (AppCompatSeekBar) ViewFinder.findView(2131362702, rootView);
                                       if (seekBarTwo != null) {
                                          id = 2131362894;
                                          // Both titles are required too; their absence is
                                          // reported the same way as a missing exposed view.
                                          AppCompatTextView firstTitle = (AppCompatTextView) ViewFinder.findView(2131362894, rootView);
                                          if (firstTitle != null) {
                                             id = 2131362938;
                                             AppCompatTextView secondTitle = (AppCompatTextView) ViewFinder.findView(2131362938, rootView);
                                             if (secondTitle != null) {
                                                id = 2131362965;
                                                AppCompatTextView label1 = (AppCompatTextView) ViewFinder.findView(2131362965, rootView);
                                                if (label1 != null) {
                                                   id = 2131362967;
                                                   AppCompatTextView label2 = (AppCompatTextView) ViewFinder.findView(2131362967, rootView);
                                                   if (label2 != null) {
                                                      // All sixteen lookups succeeded; the root is cast to
                                                      // ConstraintLayout, which throws ClassCastException
                                                      // for any other root class.
                                                      return new LayoutFunctionViewSpacingBinding((ConstraintLayout)rootView, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, seekBarOne, seekBarTwo, label1, label2);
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
            }
         }
      }

      // Single exit for every failed check; the message ends with the resource name of the id that
      // was being looked up.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
   }
}
