/*
 * Binds the splash layout, whose root is itself a ViewStub; the holder keeps that stub and
 * performs no child lookups.
 */
package galdator.hd.camera.databinding;

import binding.RootViewProvider;

import text.Texts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import galdator.hd.camera.R;

public final class ActivitySplashBinding implements RootViewProvider {
  public final ViewStub rootView;

  public ActivitySplashBinding(ViewStub rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRootView() {
    // Returns the stub itself, which draws nothing until ViewStub.inflate replaces it in its
    // parent.
    return rootView;
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySplashBinding bind(View rootView) {
    // A null root is rejected here; any other root reaches the cast below, which throws
    // ClassCastException unless it is a ViewStub.
    if (rootView == null) {
      throw new NullPointerException(Texts.join("", ""));
    }

    ViewStub stub = (ViewStub) rootView;

    return new ActivitySplashBinding(stub);
  }
}
