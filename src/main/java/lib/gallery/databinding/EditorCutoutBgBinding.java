/*
 * Binds the editor_cutout_bg layout and exposes its root ConstraintLayout along with an ad
 * FrameLayout, the included bottom panel as an EditorPanelBottomBinding, a gradient view, a
 * TabLayout, a text view, a ViewPager2 and one plain View. Both inflate overloads route through
 * bind. bind finds each child by id in ascending order and throws a NullPointerException naming
 * the first absent one. A full successful pass is the only way to reach the constructor.
 */
package lib.gallery.databinding;

import K1.a_2;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import lib.editor.widget.CustomGradientKt;
import lib.gallery.R;

public final class EditorCutoutBgBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final EditorPanelBottomBinding layoutBottom;

  @NonNull
  public final CustomGradientKt myGradient;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Argument order differs from field order: viewPager2 comes before view, so callers must pass
   * them in that sequence.
   */
  public EditorCutoutBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adLayout, @NonNull EditorPanelBottomBinding layoutBottom,
      @NonNull CustomGradientKt myGradient, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView textView1, @NonNull ViewPager2 viewPager2, @NonNull View view) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.layoutBottom = layoutBottom;
    this.myGradient = myGradient;
    this.tabLayout = tabLayout;
    this.textView1 = textView1;
    this.viewPager2 = viewPager2;
    this.view = view;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static EditorCutoutBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorCutoutBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout parameters. Attaching, if requested,
    // happens separately, and parent must then be non-null.
    View root = inflater.inflate(R.layout.editor_cutout_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorCutoutBgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a null lookup breaks out with id holding the value it just tried, so the
    // throw below names that view. For example, if adLayout and the bottom panel are found but the
    // next lookup fails, id holds that third id.
    missingId: {
      id = 2131361936;
      FrameLayout adLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = 2131362117;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The bottom panel gets its own binding as soon as its view is found, ahead of the checks
      // that follow.
      EditorPanelBottomBinding binding_layoutBottom = EditorPanelBottomBinding.bind(layoutBottom);

      id = 2131362264;
      AppCompatImageView imageView1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131362654;
      CustomGradientKt myGradient = (CustomGradientKt) ViewBindings.findChildViewById(rootView, id);
      if (myGradient == null) {
        break missingId;
      }

      id = 2131362803;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131362952;
      AppCompatTextView textView1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131363030;
      ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = 2131363033;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type raises
      // ClassCastException after every lookup has passed.
      return new EditorCutoutBgBinding((ConstraintLayout) rootView, adLayout, binding_layoutBottom,
          myGradient, tabLayout, textView1, viewPager2, view);
    }
    // Reached only through a break. getResourceName turns the stored id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
