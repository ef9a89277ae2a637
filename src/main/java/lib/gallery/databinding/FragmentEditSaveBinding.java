/*
 * Binds the fragment_edit_save layout: a header icon, a content layout, two icons, an options list
 * of four text rows split by dividers, and a bottom frame. bind checks seventeen child ids in a
 * fixed order and throws naming the first one missing. Two checked views, header_text and
 * optionsScroll, are required but not stored. Divider field names are shifted from the ids: the
 * five divider fields take divider_top and divider_1 to divider_4 in turn.
 */
package lib.gallery.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ga.editor.basecommon.widget.TypeFaceTextView;

import lib.gallery.R;

public final class FragmentEditSaveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView headerIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Set from the view with id divider_top, not divider_1, by the argument order used in bind.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final TypeFaceTextView text1;

  /**
   * Holds the view with id divider_1; divider3 and divider4 likewise hold divider_2 and divider_3.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final TypeFaceTextView text2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TypeFaceTextView text3;

  @NonNull
  public final View divider4;

  @NonNull
  public final TypeFaceTextView text4;

  /**
   * Holds the view with id divider_4, the last divider bind checks.
   */
  @NonNull
  public final View divider5;

  @NonNull
  public final FrameLayout bottomFrame;

  public FragmentEditSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView headerIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull View divider1, @NonNull AppCompatImageView icon1,
      @NonNull AppCompatImageView icon2, @NonNull LinearLayout optionsLayout,
      @NonNull TypeFaceTextView text1, @NonNull View divider2, @NonNull TypeFaceTextView text2,
      @NonNull View divider3, @NonNull TypeFaceTextView text3, @NonNull View divider4,
      @NonNull TypeFaceTextView text4, @NonNull View divider5,
      @NonNull FrameLayout bottomFrame) {
    this.rootView = rootView;
    this.headerIcon = headerIcon;
    this.contentLayout = contentLayout;
    this.divider1 = divider1;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.optionsLayout = optionsLayout;
    this.text1 = text1;
    this.divider2 = divider2;
    this.text2 = text2;
    this.divider3 = divider3;
    this.text3 = text3;
    this.divider4 = divider4;
    this.text4 = text4;
    this.divider5 = divider5;
    this.bottomFrame = bottomFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; addView below attaches the root and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditSaveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow this order down to bottomFrame, so with several views absent the exception
      // names whichever comes first here.
      id = R.id.headerIcon;
      AppCompatImageView headerIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // header_text must exist for bind to succeed, but it is not passed to the constructor;
      // callers find it through the root.
      id = R.id.header_text;
      TypeFaceTextView headerText = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.divider_top;
      // Divider lookups return a plain View with no cast, so any view type carrying this id is
      // accepted.
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.icon_1;
      AppCompatImageView icon1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
      AppCompatImageView icon2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      // optionsScroll is required and type-checked by the cast, yet it is dropped like
      // header_text.
      id = R.id.optionsScroll;
      ScrollView optionsScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (optionsScroll == null) {
        break missingId;
      }

      id = R.id.text_1;
      TypeFaceTextView text1 = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TypeFaceTextView text2 = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      TypeFaceTextView text3 = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.text_4;
      TypeFaceTextView text4 = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.bottomFrame;
      FrameLayout bottomFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      // Arguments are positional: dividerTop fills divider1, and divider1 through divider4 fill
      // divider2 through divider5. So binding.divider2 is the view with id divider_1, and
      // reordering these arguments changes which view each field holds.
      return new FragmentEditSaveBinding((ConstraintLayout) rootView, headerIcon, contentLayout,
          dividerTop, icon1, icon2, optionsLayout, text1, divider1, text2, divider2, text3,
          divider3, text4, divider4, bottomFrame);
    }
    // Reached only through a break, when id holds the first resource whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
