/*
 * Builds a holder for the camera content layout, either by inflating the layout resource or by
 * binding an existing root. bind requires seven children, among them a constraint Group, two image
 * views and two VerticalSeekBar widgets, and throws for the first one it cannot find. Only the
 * frame layout and overlay view are kept, next to the root. inflate and bind share that single
 * path, so the checks run whichever entry point is used.
 */
package galdator.hd.camera.databinding;

import binding.RootViewProvider;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import text.Texts;

import galdator.hd.camera.R;
import galdator.hd.camera.widget.VerticalSeekBar;

public final class ActivityCameraContentBinding implements RootViewProvider {
  public final ConstraintLayout rootView;

  public final FrameLayout frameLayout;

  public final View overlayView;

  public ActivityCameraContentBinding(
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

  /**
   * Convenience form with no parent; the result is never attached.
   */
  public static ActivityCameraContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCameraContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_camera_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCameraContentBinding bind(View rootView) {
    // Tracks the id currently being looked up, so a break out of the labeled block carries the
    // failing id to the error path.
    int id;
    missingId: {
      id = 2131361986;
      FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(2131361986, rootView);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131362190;
      View overlayView = ViewFinder.findChildViewById(2131362190, rootView);
      if (overlayView == null) {
        break missingId;
      }

      id = 2131362228;
      // The Group is cast here and only checked for presence; a view of another class under this
      // id makes the cast throw instead of the missing-view exception.
      Group group = (Group) ViewFinder.findChildViewById(2131362228, rootView);
      if (group == null) {
        break missingId;
      }

      id = 2131362336;
      AppCompatImageView switchBeauty = (AppCompatImageView) ViewFinder.findChildViewById(2131362336, rootView);
      if (switchBeauty == null) {
        break missingId;
      }

      id = 2131362337;
      AppCompatImageView switchFlash = (AppCompatImageView) ViewFinder.findChildViewById(2131362337, rootView);
      if (switchFlash == null) {
        break missingId;
      }

      id = 2131362701;
      VerticalSeekBar vsbCameraBrightness = (VerticalSeekBar) ViewFinder.findChildViewById(2131362701, rootView);
      if (vsbCameraBrightness == null) {
        break missingId;
      }

      id = 2131362705;
      VerticalSeekBar vsbCameraZoom = (VerticalSeekBar) ViewFinder.findChildViewById(2131362705, rootView);
      if (vsbCameraZoom == null) {
        break missingId;
      }

      return new ActivityCameraContentBinding((ConstraintLayout) rootView, frameLayout, overlayView);
    }
    // Resolves the id to its resource name, which is appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Texts.join("", "").concat(missingId));
  }
}
