/*
 * Binds the editor_item_hsl layout, a FrameLayout root with a ColorRadioButton and an icon image
 * beneath it. inflate creates the tree and hands it to bind. bind looks up the two children in
 * order and throws on the first one that is absent, so a returned binding has every field set.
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

import com.lanbetec.photoeditor.view.ColorRadioButton;

import lib.gallery.R;

public final class EditorItemHslBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ColorRadioButton colorButton;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Holds the root frame under a second name; bind assigns the same cast rootView to both this
   * field and rootView.
   */
  @NonNull
  public final FrameLayout containerLayout;

  public EditorItemHslBinding(@NonNull FrameLayout rootView,
      @NonNull ColorRadioButton colorButton, @NonNull AppCompatImageView iconImage,
      @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.colorButton = colorButton;
    this.iconImage = iconImage;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorItemHslBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorItemHslBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.editor_item_hsl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorItemHslBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run color button first, then icon, so when both are absent the exception reports
      // color_radio_button.
      id = R.id.color_radio_button;
      ColorRadioButton colorButton = (ColorRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (colorButton == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root is cast only after both child checks pass, so a missing child is reported before
      // a root of the wrong type fails with ClassCastException.
      FrameLayout containerLayout = (FrameLayout) rootView;

      return new EditorItemHslBinding((FrameLayout) rootView, colorButton, iconImage,
          containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
