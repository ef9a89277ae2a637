/*
 * Declares nothing beyond ViewBinding, so each implementer supplies getRoot.
 */
package binding;

import androidx.viewbinding.ViewBinding;

public interface RootProvider extends ViewBinding {
}
