/*
 * Inflates or binds the language-choice dialog layout, whose root is a NestedScrollView, and keeps
 * its RadioGroup. bind performs one lookup and throws, naming the id, if the group is absent, so
 * an instance always carries a RadioGroup that was found.
 */
package galdator.hd.camera.databinding;

import binding.RootViewProvider;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;

import text.Texts;

import galdator.hd.camera.R;

public final class DialogChangeLanguageBinding implements RootViewProvider {
  public final NestedScrollView rootView;

  public final RadioGroup radioGroup;

  public DialogChangeLanguageBinding(NestedScrollView rootView,
      RadioGroup radioGroup) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
  }

  @Override
  public final View getRootView() {
    return rootView;
  }

  public static DialogChangeLanguageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogChangeLanguageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; with attachToParent true the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.dialog_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogChangeLanguageBinding bind(View rootView) {
    // Holds the id being looked up so the error path can resolve it after a break.
    int id;
    missingId: {
      id = 2131362622;
      RadioGroup radioGroup = (RadioGroup) ViewFinder.findChildViewById(2131362622, rootView);
      if (radioGroup == null) {
        break missingId;
      }

      // The root must be a NestedScrollView or this cast throws.
      return new DialogChangeLanguageBinding((NestedScrollView) rootView, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Texts.join("", "").concat(missingId));
  }
}
