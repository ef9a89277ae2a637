/*
 * Binds the layout_text_edit_bottom_sheet layout, exposing its ConstraintLayout root, a TabLayout
 * and a ViewPager2 as final fields. inflate builds the views and passes the root to bind, which
 * returns a binding only if both children are found by id. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package lib.editor.text.databinding;

import androidx.viewbinding.ViewBinding;

import viewlookup.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import lib.editor.text.R;

import textcodec.Strings;

public final class LayoutTextEditBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public LayoutTextEditBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextEditBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextEditBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent by hand rather than through the inflater, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_text_edit_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextEditBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The tab layout is checked before the view pager, so if both are absent the error names
    // tab_layout.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutTextEditBottomSheetBinding((ConstraintLayout) rootView, tabLayout,
          viewPager);
    }
    // Turns the id recorded at the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Strings.text("", "").concat(missingId));
  }
}
