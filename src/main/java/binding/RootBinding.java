/*
 * Adds no members; implementers must still provide ViewBinding's getRoot.
 */
package binding;

import androidx.viewbinding.ViewBinding;

public interface RootBinding extends ViewBinding {
}
