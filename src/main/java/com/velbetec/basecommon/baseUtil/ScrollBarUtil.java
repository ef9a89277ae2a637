/*
 * Finds a view with a given id near a starting view. It searches the subtrees of the view's
 * siblings, then repeats from the parent, climbing until it finds a match or reaches a parent that
 * is not a ViewGroup.
 */
package com.velbetec.basecommon.baseUtil;

import android.view.View;
import android.view.ViewGroup;

public class ScrollBarUtil {

    public static View findViewByIdInTree(View view, int targetId) {
        if (view == null)
            return null;
        ViewGroup parent;
        try {
            parent = (ViewGroup) view.getParent();
        } catch (ClassCastException ignore) {
            // A parent that is not a ViewGroup ends the search with null.
            return null;
        }
        if (parent == null)
            return null;
        for (int i = 0; i < parent.getChildCount(); ++i) {
            View childAt = parent.getChildAt(i);
            // The branch the search came up from is skipped, so the starting view's own subtree is
            // never searched.
            if (view != childAt) {
                childAt = childAt.findViewById(targetId);
                if (childAt != null)
                    return childAt;
            }
        }
        return findViewByIdInTree(parent, targetId);
    }

}
