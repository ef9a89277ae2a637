/*
 * Binds the layout_text_edit_sticker layout. It exposes the ConstraintLayout root, an edit text
 * and two image views. inflate builds the tree and hands its root to bind, which checks four ids
 * in order: edit text, first image, a linear layout, second image. It builds the binding only when
 * all four resolve. The linear layout is checked but not stored, so its absence still makes bind
 * throw a NullPointerException naming that id.
 */
package lib.editor.text.databinding;

import androidx.viewbinding.ViewBinding;

import viewlookup.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lib.editor.text.R;

import textcodec.Strings;

public final class LayoutTextEditStickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatImageView imageViewOne;

  @NonNull
  public final AppCompatImageView imageViewTwo;

  public LayoutTextEditStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull AppCompatImageView imageViewOne,
      @NonNull AppCompatImageView imageViewTwo) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextEditStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextEditStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only on request, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_text_edit_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextEditStickerBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so whichever search returns null leaves its own id
    // behind for the error message.
    missingId: {
      id = R.id.edit_text;
      AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(id, rootView);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageview_one;
      AppCompatImageView imageViewOne = (AppCompatImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageViewOne == null) {
        break missingId;
      }

      // The linear layout is required in the layout but not kept in the binding
      id = R.id.linear_layout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.imageview_two;
      AppCompatImageView imageViewTwo = (AppCompatImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageViewTwo == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails the cast with a ClassCastException.
      return new LayoutTextEditStickerBinding((ConstraintLayout) rootView, editText, imageViewOne,
          imageViewTwo);
    }
    // Reached only through a break; getResourceName turns the remembered id into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Strings.text("", "").concat(missingId));
  }
}
