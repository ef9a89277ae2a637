/*
 * Inflates or binds the crash-handling entrance layout, which needs no child lookups; the holder
 * keeps only the ConstraintLayout root.
 */
package galdator.hd.camera.databinding;

import binding.RootViewProvider;

import text.Texts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import galdator.hd.camera.R;

public final class ActivityEntranceCrashHandleBinding implements RootViewProvider {
  public final ConstraintLayout rootView;

  public ActivityEntranceCrashHandleBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRootView() {
    return rootView;
  }

  public static ActivityEntranceCrashHandleBinding inflate(LayoutInflater inflater) {
    // No parent is used, so the result is never attached.
    return inflate(inflater, null, false);
  }

  public static ActivityEntranceCrashHandleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_entrance_crash_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEntranceCrashHandleBinding bind(View rootView) {
    // Only a null root is rejected; with no child ids to check, the remaining failure is a root
    // that is not a ConstraintLayout, which the cast below turns into ClassCastException.
    if (rootView == null) {
      throw new NullPointerException(Texts.join("", ""));
    }


    return new ActivityEntranceCrashHandleBinding((ConstraintLayout) rootView);
  }
}
