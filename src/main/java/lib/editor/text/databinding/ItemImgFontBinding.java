/*
 * Holds typed references to the views of a font list item rooted in a ConstraintLayout. inflate
 * creates the item from its layout without attaching it, adds it to the parent only when asked,
 * then hands the new root to bind. bind looks up five child views in a fixed order and builds the
 * binding only if all are present; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package lib.editor.text.databinding;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import strings.StringResolver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ItemImgFontBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final AppCompatImageView fontImage;
   public final MaterialCardView cardView;
   public final AppCompatImageView selectedMark;
   public final AppCompatTextView fontName;
   public final CircularProgressIndicator progressIndicator;

   public ItemImgFontBinding(final ConstraintLayout rootView, final AppCompatImageView fontImage, final MaterialCardView cardView, final AppCompatImageView selectedMark, final AppCompatTextView fontName, final CircularProgressIndicator progressIndicator) {
      this.rootView = rootView;
      this.fontImage = fontImage;
      this.cardView = cardView;
      this.selectedMark = selectedMark;
      this.fontName = fontName;
      this.progressIndicator = progressIndicator;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   public static ItemImgFontBinding inflate(final LayoutInflater inflater) {
      // Inflates with no parent and no attachment, so no parent supplies layout params for the
      // item root.
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ItemImgFontBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
      // attachToRoot is false here, so the returned view is the item root rather than parent;
      // attaching is done separately below when requested.
      View root = inflater.inflate(2131558562, parent, false);
      if (attachToParent) {
         // The item is added before bind runs, so it is already inside parent when its children
         // are looked up.
         parent.addView(root);
      }

      return bind(root);
   }

   public static ItemImgFontBinding bind(final View rootView) {
      // id follows the lookup in progress, so the error path below reports the first lookup that
      // came back null; if the card view is missing, the message names 2131362197.
      int id = 2131362195;
      AppCompatImageView fontImage = (AppCompatImageView) ViewFinder.findView(2131362195, rootView);
      if (fontImage != null) {
         id = 2131362197;
         MaterialCardView cardView = (MaterialCardView) ViewFinder.findView(2131362197, rootView);
         if (cardView != null) {
            id = 2131362198;
            AppCompatImageView selectedMark = (AppCompatImageView) ViewFinder.findView(2131362198, rootView);
            if (selectedMark != null) {
               id = 2131362199;
               AppCompatTextView fontName = (AppCompatTextView) ViewFinder.findView(2131362199, rootView);
               if (fontName != null) {
                  id = 2131362580;
                  CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewFinder.findView(2131362580, rootView);
                  if (progressIndicator != null) {
                     // rootView is cast to ConstraintLayout, so any other root type throws
                     // ClassCastException even when every child exists.
                     return new ItemImgFontBinding((ConstraintLayout)rootView, fontImage, cardView, selectedMark, fontName, progressIndicator);
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
   }
}
