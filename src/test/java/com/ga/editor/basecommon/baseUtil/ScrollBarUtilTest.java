package com.ga.editor.basecommon.baseUtil;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScrollBarUtilTest {
    private static final int TARGET = 0x7f0a0001;

    @Test
    public void findsTheTargetInASiblingSubtreeOrOneLevelUpButNotInItsOwn() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        LinearLayout row = new LinearLayout(context);
        View scrollBar = new View(context);
        FrameLayout ownSubtree = new FrameLayout(context);
        View ownTarget = new View(context);
        ownTarget.setId(TARGET);
        ownSubtree.addView(ownTarget);
        row.addView(ownSubtree);
        row.addView(scrollBar);
        root.addView(row);
        View list = new View(context);
        list.setId(TARGET);
        FrameLayout listHolder = new FrameLayout(context);
        listHolder.addView(list);
        root.addView(listHolder);

        // ownSubtree holds a view with the id, but its own subtree is skipped: the sibling is found.
        assertSame(list, ScrollBarUtil.findSiblingViewById(TARGET, ownSubtree));
        // from the bar, the row's other child is searched first
        assertSame(ownTarget, ScrollBarUtil.findSiblingViewById(TARGET, scrollBar));
        // an id that is nowhere in this detached tree: the search ends at the root, which has no parent
        assertNull(ScrollBarUtil.findSiblingViewById(TARGET + 1, scrollBar));
    }
}
