/*
 * Wraps the item_albums_loading layout, whose root must be a FrameLayout. inflate builds the view
 * tree and passes its root to bind, which looks up no children and only rejects a null root before
 * wrapping it.
 */
package lib.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import K1.a_2;

import galdator.hd.camera.R;

public final class ItemAlbumsLoadingBinding implements a_2 {
  public final FrameLayout rootView;

  public ItemAlbumsLoadingBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View b() {
    return rootView;
  }

  public static ItemAlbumsLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, then added to parent by hand when attachToParent is
   * true, so parent must be non-null in that case.
   */
  public static ItemAlbumsLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_albums_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAlbumsLoadingBinding bind(View rootView) {
    // A null root fails here with a message naming the argument, instead of later when rootView is
    // used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAlbumsLoadingBinding((FrameLayout) rootView);
  }
}
