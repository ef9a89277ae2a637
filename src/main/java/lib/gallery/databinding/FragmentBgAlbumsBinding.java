/*
 * Binds the fragment_bg_albums layout, a FrameLayout root containing an albums RecyclerView. bind
 * also requires a ShapeBlurView with id blurTitleLayout but does not keep it. The binding
 * therefore exposes only the root and the list, and callers reach the blur view through the root.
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
import androidx.recyclerview.widget.RecyclerView;

import lib.editor.text.widget.blurview.ShapeBlurView;
import lib.gallery.R;

public final class FragmentBgAlbumsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView albumsList;

  public FragmentBgAlbumsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView albumsList) {
    this.rootView = rootView;
    this.albumsList = albumsList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBgAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBgAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves for layout params here; attaching is done by addView below, and a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_bg_albums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBgAlbumsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The blur view is checked first, so a layout missing both children reports blurTitleLayout
      // rather than albums_list.
      id = R.id.blurTitleLayout;
      ShapeBlurView blurTitleLayout = (ShapeBlurView) ViewBindings.findChildViewById(rootView, id);
      if (blurTitleLayout == null) {
        break missingId;
      }

      id = R.id.albums_list;
      RecyclerView albumsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (albumsList == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups succeed; the blur view found above
      // is not passed on.
      return new FragmentBgAlbumsBinding((FrameLayout) rootView, albumsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
