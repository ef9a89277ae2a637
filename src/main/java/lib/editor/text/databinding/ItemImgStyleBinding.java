/*
 * Binds a single color entry, a FrameLayout root holding one color view, reached either through
 * inflate or through bind on an existing view.
 */
package lib.editor.text.databinding;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import strings.StringResolver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import lib.editor.text.view.CommonColorView;

public final class ItemImgStyleBinding implements ViewBinding {
   public final FrameLayout rootView;
   public final CommonColorView colorView;

   public ItemImgStyleBinding(final FrameLayout rootView, final CommonColorView colorView) {
      this.rootView = rootView;
      this.colorView = colorView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   public static ItemImgStyleBinding inflate(final LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ItemImgStyleBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
      // Inflates without attaching so the item root itself is returned, then adds it to parent
      // only when attachToParent is set.
      View root = inflater.inflate(2131558563, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static ItemImgStyleBinding bind(final View rootView) {
      CommonColorView colorView = (CommonColorView) ViewFinder.findView(2131362323, rootView);
      // With one lookup there is no id tracking: a missing color view throws a
      // NullPointerException whose message ends with that id's resource name.
      if (colorView == null) {
         String missingId = rootView.getResources().getResourceName(2131362323);
         throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
      } else {
         // The root must be a FrameLayout, or this cast throws ClassCastException.
         return new ItemImgStyleBinding((FrameLayout)rootView, colorView);
      }
   }
}
