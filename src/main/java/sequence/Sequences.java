/*
 * Collects every element of a sequence, in iteration order, into a new ArrayList and returns it
 * through ListUtils.wrap.
 */
package sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.ListUtils;

public final class Sequences extends Sequences2 {
    public Sequences() {
    }

    public static final List toList(Sequence sequence) {
        ArrayList list = new ArrayList<>();
        // Drains the sequence's iterator, so an iterator-backed sequence yields nothing
        // afterwards.
        for (Iterator iterator = sequence.iterator(); iterator.hasNext();) {
            Object element = iterator.next();
            list.add(element);
        }
        return ListUtils.wrap(list);
    }
}
