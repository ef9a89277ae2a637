/*
 * Binds the views of a layout built around a VideoView, a seek bar and two time text views into
 * final fields, so callers skip repeated lookups. inflate inflates the layout without attaching
 * it, optionally adds it to the parent, and passes the root to bind. bind casts the root, finds
 * each required child by id in a fixed order and builds a nested LayoutMediaDetailsHeaderBinding
 * for the header child. It either returns a fully populated instance or throws
 * NullPointerException naming the first missing id.
 */
package lib.gallery.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.LayoutBinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

public final class ActivityVideoPlayerBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView whenever bind creates the instance.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group controlsGroup;

  @NonNull
  public final AppCompatImageView ivThumbnail;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final AppCompatSeekBar seekBar;

  /**
   * Created from the header child by LayoutMediaDetailsHeaderBinding.bind, right after that child
   * is found.
   */
  @NonNull
  public final LayoutMediaDetailsHeaderBinding headerBinding;

  @NonNull
  public final AppCompatTextView currentTimeText;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final VideoView videoView;

  public ActivityVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Group controlsGroup,
      @NonNull AppCompatImageView ivThumbnail, @NonNull LinearLayout linearContainer,
      @NonNull AppCompatSeekBar seekBar,
      @NonNull LayoutMediaDetailsHeaderBinding headerBinding,
      @NonNull AppCompatTextView currentTimeText, @NonNull AppCompatTextView durationText,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.controlsGroup = controlsGroup;
    this.ivThumbnail = ivThumbnail;
    this.linearContainer = linearContainer;
    this.seekBar = seekBar;
    this.headerBinding = headerBinding;
    this.currentTimeText = currentTimeText;
    this.durationText = durationText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false so that inflate returns this layout's own root, which bind then
    // casts.
    View root = inflater.inflate(2131558445, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException and no id is reported.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131362231;
      // From here on, each lookup stores its id first. A null result breaks out with that id kept
      // for the error message.
      Group controlsGroup = (Group) ViewFinder.findChild(id, rootView);
      if (controlsGroup == null) {
        break missingId;
      }

      id = 2131362360;
      AppCompatImageView ivThumbnail = (AppCompatImageView) ViewFinder.findChild(id, rootView);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = 2131362377;
      LinearLayout linearContainer = (LinearLayout) ViewFinder.findChild(id, rootView);
      if (linearContainer == null) {
        break missingId;
      }

      id = 2131362655;
      AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewFinder.findChild(id, rootView);
      if (seekBar == null) {
        break missingId;
      }

      id = 2131362663;
      ScrollView scrollView = (ScrollView) ViewFinder.findChild(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131362849;
      View headerLayout = ViewFinder.findChild(id, rootView);
      if (headerLayout == null) {
        break missingId;
      }
      // Runs only once the header child has been confirmed non-null.
      LayoutMediaDetailsHeaderBinding headerBinding = LayoutMediaDetailsHeaderBinding.bind(headerLayout);

      id = 2131362911;
      AppCompatTextView currentTimeText = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (currentTimeText == null) {
        break missingId;
      }

      id = 2131362958;
      AppCompatTextView durationText = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (durationText == null) {
        break missingId;
      }

      id = 2131363025;
      VideoView videoView = (VideoView) ViewFinder.findChild(id, rootView);
      if (videoView == null) {
        break missingId;
      }

      // The first two arguments are the same root object.
      return new ActivityVideoPlayerBinding((ConstraintLayout) rootView, contentLayout, controlsGroup,
          ivThumbnail, linearContainer, seekBar, headerBinding, currentTimeText,
          durationText, videoView);
    }
    // Example: when 2131362655 yields null, the lookups after it are skipped and the message names
    // the resource for 2131362655.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
