/*
 * Marker interface adding nothing; implementers still supply ViewBinding's getRoot.
 */
package binding;

import androidx.viewbinding.ViewBinding;

public interface LayoutBinding extends ViewBinding {
}
