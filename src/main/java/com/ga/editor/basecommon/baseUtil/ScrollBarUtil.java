/*
 * Finds a view with the given id near another view by searching its siblings' subtrees, then
 * repeating the search one level up from each ancestor.
 */
package com.ga.editor.basecommon.baseUtil;

import android.view.View;
import android.view.ViewGroup;

public  abstract  class ScrollBarUtil {
  public   static View findSiblingViewById(int id, View view) {
        try {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup == null) {
                return null;
            }
            for (int childIndex = 0; childIndex < viewGroup.getChildCount(); childIndex++) {
                View childAt = viewGroup.getChildAt(childIndex);
                // The view itself is skipped, so a match inside its own subtree is not returned at
                // this level.
                if (view != childAt) {
                    View findViewById = childAt.findViewById(id);
                    if (findViewById != null) {
                        return findViewById;
                    }
                }
            }
            // No sibling matched, so the search retries with the parent as the reference view,
            // widening step by step toward the root.
            return findSiblingViewById(id, viewGroup);
        } catch (ClassCastException e) {
            return null;
        }
    }
}
