/*
 * Binds a panel layout that holds a nested bottom panel, a separator view and a RecyclerView. bind
 * first finds the bottom panel child and wraps it in an EditorPanelBottomBinding, then finds the
 * other two children. It throws NullPointerException naming the first id whose lookup returns
 * null. inflate inflates the layout without attaching it, adds the root to the parent on request,
 * and hands the root to bind.
 */
package lib.gallery.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.LayoutBinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class EditorAdjustPanelBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Wraps the child found at its id and is built before the remaining lookups run.
   */
  @NonNull
  public final EditorPanelBottomBinding bottomPanelBinding;

  @NonNull
  public final View separatorView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Takes the references as given. bind is the path that ensures each one was found.
   */
  public EditorAdjustPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditorPanelBottomBinding bottomPanelBinding, @NonNull View separatorView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomPanelBinding = bottomPanelBinding;
    this.separatorView = separatorView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorAdjustPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorAdjustPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so that inflate returns this layout's root for bind.
    View root = inflater.inflate(2131558500, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorAdjustPanelBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131362117;
      View bottomPanelLayout = ViewFinder.findChild(id, rootView);
      if (bottomPanelLayout == null) {
        break missingId;
      }
      // Built as soon as the child is known to be non-null, before the separator and the list are
      // checked.
      EditorPanelBottomBinding bottomPanelBinding = EditorPanelBottomBinding.bind(bottomPanelLayout);

      id = 2131362426;
      View separatorView = ViewFinder.findChild(id, rootView);
      if (separatorView == null) {
        break missingId;
      }

      id = 2131362646;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChild(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast happens last, after all three lookups succeed.
      return new EditorAdjustPanelBinding((ConstraintLayout) rootView, bottomPanelBinding,
          separatorView, recyclerView);
    }
    // Example: if the RecyclerView lookup at 2131362646 returns null, id stays 2131362646 and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
