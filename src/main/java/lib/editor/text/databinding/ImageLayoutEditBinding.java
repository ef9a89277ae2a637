/*
 * Holds typed references to the views of an editing screen so callers reach them through fields
 * instead of lookups. bind walks a fixed list of resource ids under a given root and casts each
 * result to its widget type. It builds the binding only once every lookup has returned a view; the
 * first null stops the chain with a NullPointerException that names the failing id. inflate adds
 * the layout to a parent first and then binds over that parent.
 */
package lib.editor.text.databinding;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import strings.StringResolver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lib.editor.text.view.StickerEditView;
import lib.editor.text.widget.TouchCoordinatorLayout;
import lib.editor.text.widget.blurview.ShapeBlurView;

import me.selnotec.imaging.view.IMGStickerTextView;

public final class ImageLayoutEditBinding implements ViewBinding {
   /**
    * The view bind was called with; after inflate this is the parent group itself, not a freshly
    * inflated child.
    */
   public final View rootView;
   public final ShapeBlurView blurView;
   public final FrameLayout overlayFrame;
   public final TouchCoordinatorLayout touchLayout;
   public final FrameLayout stickerFrame;
   public final AppCompatImageView leftImage;
   public final AppCompatImageView rightImage;
   public final StickerEditView stickerView;
   public final IMGStickerTextView stickerTextView;
   public final ScrollView scrollView;

   /**
    * Stores the references as given with no checks of its own; bind only reaches this call after
    * every argument has been found non-null.
    */
   public ImageLayoutEditBinding(final View rootView, final ShapeBlurView blurView, final FrameLayout overlayFrame, final TouchCoordinatorLayout touchLayout, final FrameLayout stickerFrame, final AppCompatImageView leftImage, final AppCompatImageView rightImage, final StickerEditView stickerView, final IMGStickerTextView stickerTextView, final ScrollView scrollView) {
      this.rootView = rootView;
      this.blurView = blurView;
      this.overlayFrame = overlayFrame;
      this.touchLayout = touchLayout;
      this.stickerFrame = stickerFrame;
      this.leftImage = leftImage;
      this.rightImage = rightImage;
      this.stickerView = stickerView;
      this.stickerTextView = stickerTextView;
      this.scrollView = scrollView;
   }

   /**
    * Returns the root stored by the constructor, which after inflate is the parent group.
    */
   @Override
   public final View getRoot() {
      return this.rootView;
   }

   public static ImageLayoutEditBinding bind(final View rootView) {
      // id is set to the lookup in progress before each call, so a failed check falls out of the
      // nesting to the error path still holding that id; for example, if the blur view is found
      // but the overlay frame is not, id is 2131361943 at the throw.
      int id = 2131361940;
      // Each result is cast to its widget type, so a view with this id but another class throws
      // ClassCastException instead of taking the missing-view path.
      ShapeBlurView blurView = (ShapeBlurView) ViewFinder.findView(2131361940, rootView);
      if (blurView != null) {
         id = 2131361943;
         FrameLayout overlayFrame = (FrameLayout) ViewFinder.findView(2131361943, rootView);
         if (overlayFrame != null) {
            id = 2131361944;
            TouchCoordinatorLayout touchLayout = (TouchCoordinatorLayout) ViewFinder.findView(2131361944, rootView);
            if (touchLayout != null) {
               id = 2131361949;
               FrameLayout stickerFrame = (FrameLayout) ViewFinder.findView(2131361949, rootView);
               if (stickerFrame != null) {
                  id = 2131362023;
                  ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findView(2131362023, rootView);
                  if (contentLayout != null) {
                     id = 2131362322;
                     AppCompatImageView leftImage = (AppCompatImageView) ViewFinder.findView(2131362322, rootView);
                     if (leftImage != null) {
                        id = 2131362328;
                        AppCompatImageView rightImage = (AppCompatImageView) ViewFinder.findView(2131362328, rootView);
                        if (rightImage != null) {
                           id = 2131362785;
                           StickerEditView stickerView = (StickerEditView) ViewFinder.findView(2131362785, rootView);
                           if (stickerView != null) {
                              id = 2131362786;
                              IMGStickerTextView stickerTextView = (IMGStickerTextView) ViewFinder.findView(2131362786, rootView);
                              if (stickerTextView != null) {
                                 id = 2131362799;
                                 ScrollView scrollView = (ScrollView) ViewFinder.findView(2131362799, rootView);
                                 if (scrollView != null) {
                                    // Reached only when all ten lookups returned views.
                                    return new ImageLayoutEditBinding(rootView, blurView, overlayFrame, touchLayout, stickerFrame, leftImage, rightImage, stickerView, stickerTextView, scrollView);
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

      // getResourceName turns the failing id into its full resource name, which becomes the end of
      // the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
   }

   public static ImageLayoutEditBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
      if (parent != null) {
         // The two-argument inflate attaches the inflated views to parent, so bind searches under
         // parent and the binding's root is parent.
         inflater.inflate(2131558548, parent);
         return bind(parent);
      } else {
         // A null parent is rejected before any inflation, since the two-argument form needs
         // somewhere to attach the views.
         throw new NullPointerException(StringResolver.resolve("", ""));
      }
   }
}
