/*
 * Lets a type expose its view through b(); getRoot returns that same view.
 */
package K1;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public interface a_2 extends ViewBinding {
    View b();

    @Override
    default View getRoot() {
        return b();
    }
}
