/*
 * Inflates the camera screen layout, or binds one already inflated, and keeps its root, a frame
 * layout and an overlay view as public final fields. inflate turns the layout resource into a view
 * tree and hands the root to bind. bind looks up nine children by id in a fixed order and throws
 * as soon as one is absent, so an instance exists only for a tree that contains all of them. The
 * other seven children are checked but not stored.
 */
package galdator.hd.camera.databinding;

import binding.RootViewProvider;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import text.Texts;

import galdator.hd.camera.R;
import galdator.hd.camera.widget.ModulePicker;

public final class ActivityCameraBinding implements RootViewProvider {
  public final ConstraintLayout rootView;

  public final FrameLayout frameLayout;

  public final View overlayView;

  public ActivityCameraBinding(
      ConstraintLayout rootView,
      FrameLayout frameLayout,
      View overlayView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.overlayView = overlayView;
  }

  @Override
  public final View getRootView() {
    return rootView;
  }

  public static ActivityCameraBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCameraBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the root is added by hand afterwards, so bind sees
    // the same root either way. With attachToParent true the parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCameraBinding bind(View rootView) {
    // Set before each lookup so that, when a lookup yields null and breaks out of the labeled
    // block, it still holds the id that failed.
    int id;
    missingId: {
      id = 2131361987;
      FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(2131361987, rootView);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131362017;
      ConstraintLayout group = (ConstraintLayout) ViewFinder.findChildViewById(2131362017, rootView);
      if (group == null) {
        break missingId;
      }

      id = 2131362209;
      AppCompatImageButton ivShot = (AppCompatImageButton) ViewFinder.findChildViewById(2131362209, rootView);
      if (ivShot == null) {
        break missingId;
      }

      id = 2131362210;
      View overlayView = ViewFinder.findChildViewById(2131362210, rootView);
      if (overlayView == null) {
        break missingId;
      }

      id = 2131362414;
      LottieAnimationView progressView = (LottieAnimationView) ViewFinder.findChildViewById(2131362414, rootView);
      if (progressView == null) {
        break missingId;
      }

      id = 2131362459;
      ModulePicker quickSelector = (ModulePicker) ViewFinder.findChildViewById(2131362459, rootView);
      if (quickSelector == null) {
        break missingId;
      }

      id = 2131362724;
      AppCompatImageButton thumbnail = (AppCompatImageButton) ViewFinder.findChildViewById(2131362724, rootView);
      if (thumbnail == null) {
        break missingId;
      }

      id = 2131362939;
      AppCompatTextView tvPhoto = (AppCompatTextView) ViewFinder.findChildViewById(2131362939, rootView);
      if (tvPhoto == null) {
        break missingId;
      }

      id = 2131363004;
      AppCompatTextView tvVideo = (AppCompatTextView) ViewFinder.findChildViewById(2131363004, rootView);
      if (tvVideo == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root itself must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new ActivityCameraBinding((ConstraintLayout) rootView, frameLayout, overlayView);
    }
    // Turns the failing numeric id into its resource name for the exception message, so the first
    // missing child in lookup order is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Texts.join("", "").concat(missingId));
  }
}
