/*
 * Binds the fragment_crop layout: a ConstraintLayout root holding a ratio list and two
 * TypeFaceTextView actions, cancel and confirm. inflate builds the tree and hands it to bind. bind
 * finds each child by id in a fixed order and throws naming the first one missing. A returned
 * binding therefore always holds all three children.
 */
package lib.gallery.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ga.editor.basecommon.widget.TypeFaceTextView;

import lib.gallery.R;

public final class FragmentCropBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ratioList;

  @NonNull
  public final TypeFaceTextView cancelText;

  @NonNull
  public final TypeFaceTextView confirmText;

  public FragmentCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ratioList, @NonNull TypeFaceTextView cancelText,
      @NonNull TypeFaceTextView confirmText) {
    this.rootView = rootView;
    this.ratioList = ratioList;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false resolves layout params without attaching; the explicit addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is ratio list, cancel, confirm; if cancel_text and confirm_text are both absent, id
      // is R.id.cancel_text at the break and that one is named.
      id = R.id.ratio_list;
      RecyclerView ratioList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ratioList == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TypeFaceTextView cancelText = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      TypeFaceTextView confirmText = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens last and throws ClassCastException if the layout
      // root has another type.
      return new FragmentCropBinding((ConstraintLayout) rootView, ratioList, cancelText,
          confirmText);
    }
    // Reached only by a break, when id holds the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
