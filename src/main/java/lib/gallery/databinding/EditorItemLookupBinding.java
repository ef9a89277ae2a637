/*
 * Binds the editor_item_lookup layout: a FrameLayout root holding a TypeFaceTextView title and an
 * icon image. inflate builds the views and bind resolves both children by id. bind throws a
 * NullPointerException naming the first id it cannot find, so a binding that is returned always
 * holds both children.
 */
package lib.gallery.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ga.editor.basecommon.widget.TypeFaceTextView;

import lib.gallery.R;

public final class EditorItemLookupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TypeFaceTextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  public EditorItemLookupBinding(@NonNull FrameLayout rootView,
      @NonNull TypeFaceTextView titleText, @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static EditorItemLookupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorItemLookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.editor_item_lookup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorItemLookupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Title is checked before icon; if both are missing, id still holds R.id.titleText at the
      // break and that name goes into the message.
      id = R.id.titleText;
      TypeFaceTextView titleText = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The FrameLayout cast on the root comes last, so it can fail only after both children were
      // found.
      return new EditorItemLookupBinding((FrameLayout) rootView, titleText, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
