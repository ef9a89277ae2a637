/*
 * Binds a color list layout made of a FrameLayout root and one RecyclerView, from a fresh inflate
 * or from an existing view.
 */
package lib.editor.text.databinding;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import strings.StringResolver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutColorViewBinding implements ViewBinding {
   public final FrameLayout rootView;
   public final RecyclerView recyclerView;

   public LayoutColorViewBinding(final FrameLayout rootView, final RecyclerView recyclerView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }

   public static LayoutColorViewBinding inflate(final LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static LayoutColorViewBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
      // Passing parent with attachToRoot false keeps the result as the inflated root while parent
      // can supply layout params.
      View root = inflater.inflate(2131558568, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static LayoutColorViewBinding bind(final View rootView) {
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(2131362609, rootView);
      // A missing list is reported by resource name in a NullPointerException rather than yielding
      // a binding with a null field.
      if (recyclerView == null) {
         String missingId = rootView.getResources().getResourceName(2131362609);
         throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
      } else {
         // rootView is cast to FrameLayout, so a root of another class fails here with
         // ClassCastException.
         return new LayoutColorViewBinding((FrameLayout)rootView, recyclerView);
      }
   }
}
