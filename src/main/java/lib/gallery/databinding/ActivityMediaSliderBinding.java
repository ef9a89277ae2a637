/*
 * Holds typed references to the views of one inflated screen layout, filled in a single pass.
 * Callers get an instance from inflate, which inflates the layout and hands its root to bind, or
 * they call bind directly on a root that is already inflated. bind looks up each required child by
 * id in a fixed order and builds a nested LayoutMediaDetailsHeaderBinding from the header child.
 * It then either returns an instance whose final fields are all non-null or throws
 * NullPointerException naming the first id it could not find.
 */
package lib.gallery.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.LayoutBinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityMediaSliderBinding implements LayoutBinding {
  /**
   * The inflated layout root. bind casts the view it receives to ConstraintLayout, so a root of
   * another type ends in ClassCastException once that cast runs.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * When bind builds the instance, this is the same object as rootView, not a separate child found
   * by id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout middleFrame;

  @NonNull
  public final Group controlsGroup;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Built by LayoutMediaDetailsHeaderBinding.bind from the child found at its id during this
   * class's bind.
   */
  @NonNull
  public final LayoutMediaDetailsHeaderBinding headerBinding;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View overlayView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final View touchView;

  /**
   * Stores the references as given, with no checks. bind is the path that guarantees each one was
   * found first.
   */
  public ActivityMediaSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout mediaContainer,
      @NonNull FrameLayout topFrame, @NonNull FrameLayout middleFrame,
      @NonNull Group controlsGroup,
      @NonNull LinearLayout linearContainer, @NonNull LottieAnimationView loadingAnimation,
      @NonNull ViewPager2 viewPager,
      @NonNull LayoutMediaDetailsHeaderBinding headerBinding, @NonNull View separatorTop,
      @NonNull View separatorBottom, @NonNull View overlayView, @NonNull View shadowView,
      @NonNull View touchView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.mediaContainer = mediaContainer;
    this.topFrame = topFrame;
    this.middleFrame = middleFrame;
    this.controlsGroup = controlsGroup;
    this.linearContainer = linearContainer;
    this.loadingAnimation = loadingAnimation;
    this.viewPager = viewPager;
    this.headerBinding = headerBinding;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
    this.overlayView = overlayView;
    this.shadowView = shadowView;
    this.touchView = touchView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // For instances built by bind, this is the same object as contentLayout.
    return rootView;
  }

  @NonNull
  public static ActivityMediaSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not generated from a parent and the
    // root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching stays false so that inflate returns
    // the inflated root itself rather than the parent, and that root is what bind must receive.
    View root = inflater.inflate(2131558440, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child surfaces from here as the NullPointerException thrown by bind.
    return bind(root);
  }

  @NonNull
  public static ActivityMediaSliderBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor and falls
    // through to the error path with id still holding the failing value.
    missingId: {
      id = 2131361928;
      // Lookups run in this order and stop at the first null, so only the first missing view is
      // reported. Each result is cast to the expected widget type, so a view of another type
      // throws ClassCastException instead.
      Barrier bottomBarrier = (Barrier) ViewFinder.findChild(id, rootView);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = 2131361967;
      AppCompatTextView bottomText = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (bottomText == null) {
        break missingId;
      }

      id = 2131361968;
      AppCompatTextView endBottomBarrier = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (endBottomBarrier == null) {
        break missingId;
      }

      id = 2131361971;
      AppCompatTextView endTopBarrier = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (endTopBarrier == null) {
        break missingId;
      }

      id = 2131361977;
      AppCompatTextView startTopText = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (startTopText == null) {
        break missingId;
      }

      // The root itself serves as contentLayout. No lookup happens here, so this step cannot break
      // out.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131362161;
      FrameLayout mediaContainer = (FrameLayout) ViewFinder.findChild(id, rootView);
      if (mediaContainer == null) {
        break missingId;
      }

      id = 2131362162;
      ConstraintLayout middleBarrier = (ConstraintLayout) ViewFinder.findChild(id, rootView);
      if (middleBarrier == null) {
        break missingId;
      }

      id = 2131362163;
      FrameLayout topFrame = (FrameLayout) ViewFinder.findChild(id, rootView);
      if (topFrame == null) {
        break missingId;
      }

      id = 2131362164;
      FrameLayout middleFrame = (FrameLayout) ViewFinder.findChild(id, rootView);
      if (middleFrame == null) {
        break missingId;
      }

      id = 2131362229;
      Group controlsGroup = (Group) ViewFinder.findChild(id, rootView);
      if (controlsGroup == null) {
        break missingId;
      }

      id = 2131362377;
      LinearLayout linearContainer = (LinearLayout) ViewFinder.findChild(id, rootView);
      if (linearContainer == null) {
        break missingId;
      }

      id = 2131362412;
      LottieAnimationView loadingAnimation = (LottieAnimationView) ViewFinder.findChild(id, rootView);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = 2131362537;
      ViewPager2 viewPager = (ViewPager2) ViewFinder.findChild(id, rootView);
      if (viewPager == null) {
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
      // Built only after the header child is confirmed non-null.
      LayoutMediaDetailsHeaderBinding headerBinding = LayoutMediaDetailsHeaderBinding.bind(headerLayout);

      id = 2131363015;
      View separatorTop = ViewFinder.findChild(id, rootView);
      if (separatorTop == null) {
        break missingId;
      }

      id = 2131363020;
      View separatorBottom = ViewFinder.findChild(id, rootView);
      if (separatorBottom == null) {
        break missingId;
      }

      id = 2131363021;
      View overlayView = ViewFinder.findChild(id, rootView);
      if (overlayView == null) {
        break missingId;
      }

      id = 2131363022;
      View shadowView = ViewFinder.findChild(id, rootView);
      if (shadowView == null) {
        break missingId;
      }

      id = 2131363023;
      View touchView = ViewFinder.findChild(id, rootView);
      if (touchView == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so each constructor argument is non-null.
      return new ActivityMediaSliderBinding((ConstraintLayout) rootView, contentLayout,
          mediaContainer, topFrame, middleFrame, controlsGroup, linearContainer,
          loadingAnimation, viewPager, headerBinding, separatorTop, separatorBottom,
          overlayView, shadowView, touchView);
    }
    // Example: if the view for 2131361967 is missing, the break leaves id at 2131361967, and
    // getResourceName turns it into its resource name for the message. An id with no resource
    // entry makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
