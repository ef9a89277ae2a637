package binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Its bindings name the root getter either getRoot() or getRootView(); each one hands on to the other. */
public interface RootViewBinding extends ViewBinding {
    default View getRootView() {
        return getRoot();
    }

    @Override
    default View getRoot() {
        return getRootView();
    }
}
