/*
 * Iterates first..last without ever stepping past last, so a last of Integer.MAX_VALUE does not
 * overflow.
 */
package ranges;

import java.util.NoSuchElementException;

import iterators.IndexIterator;

// Steps through an IndexRange; hasNext is false once the last index was returned.
public final class IndexRangeIterator extends IndexIterator {
    public final int last;
    public boolean hasNext;
    public int next;

    public IndexRangeIterator(int first, int last) {
        this.last = last;
        this.hasNext = first <= last;
        this.next = hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public int nextIndex() {
        int value = next;
        // At last, hasNext flips off and next stays put, so a further call throws. E.g. 2..4
        // yields 2, 3, 4, and an empty range throws at once.
        if (value == last) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            next++;
        }
        return value;
    }
}
