/*
 * Binds the item_albums_date layout, whose root is itself a single AppCompatTextView. The binding
 * has no child lookups and exposes only that root.
 */
package lib.gallery.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import lib.gallery.R;

public final class ItemAlbumsDateBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public ItemAlbumsDateBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumsDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumsDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only; the root is attached by addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_albums_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumsDateBinding bind(@NonNull View rootView) {
    // With no children to check, the only failure besides a bad cast is a null root, which throws
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than AppCompatTextView fails here with ClassCastException.
    AppCompatTextView dateText = (AppCompatTextView) rootView;

    return new ItemAlbumsDateBinding(dateText);
  }
}
