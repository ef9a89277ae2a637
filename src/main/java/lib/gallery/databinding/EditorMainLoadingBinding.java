/*
 * Binds the editor_main_loading layout, whose ConstraintLayout root is the only view the binding
 * keeps. bind still requires a LottieAnimationView child with id loading_animation and throws if
 * it is missing. That animation view is not stored, so callers reach it through the root.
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

import com.airbnb.lottie.LottieAnimationView;

import lib.gallery.R;

public final class EditorMainLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public EditorMainLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorMainLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorMainLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.editor_main_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorMainLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the child lookup, so a root of the wrong type fails with
      // ClassCastException ahead of the missing-id check.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // Only the root is passed on; the checked loading animation is dropped once it has been
      // found.
      return new EditorMainLoadingBinding(layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
