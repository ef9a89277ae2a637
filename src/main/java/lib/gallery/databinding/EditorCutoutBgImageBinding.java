/*
 * Binds the editor_cutout_bg_image layout, holding its root ConstraintLayout together with two
 * MaterialCardViews, an image view, a RecyclerView and one plain View. inflate builds the view
 * tree and hands it to bind. bind looks up the children in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first missing child.
 */
package lib.gallery.databinding;

import K1.a_2;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import lib.gallery.R;

public final class EditorCutoutBgImageBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView1;

  @NonNull
  public final MaterialCardView cardView2;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View view1;

  /**
   * Stores each reference unchanged; bind is where presence and types are checked.
   */
  public EditorCutoutBgImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView1, @NonNull MaterialCardView cardView2,
      @NonNull AppCompatImageView imageView, @NonNull RecyclerView recyclerView,
      @NonNull View view1) {
    this.rootView = rootView;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static EditorCutoutBgImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorCutoutBgImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation. The attach step below calls
    // addView on parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.editor_cutout_bg_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorCutoutBgImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding the value just tried. For example, if both
    // cards are found and the image view lookup returns null, id holds that third id when control
    // reaches the throw.
    missingId: {
      id = 2131362157;
      MaterialCardView cardView1 = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = 2131362160;
      MaterialCardView cardView2 = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = 2131362304;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362313;
      AppCompatImageView imageView1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before the RecyclerView and view1 are checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;
      id = 2131362608;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is the same id that EditorCutoutBgColorBinding reads into view2, so both layouts
      // report it under one resource name.
      id = 2131363027;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new EditorCutoutBgImageBinding(rootView2, cardView1, cardView2, imageView,
          recyclerView, view1);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
