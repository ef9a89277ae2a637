/*
 * Adapts one iterator into a Sequence; every iterator() call returns that same iterator, so the
 * elements can be walked only once.
 */
package sequence;

import java.util.Iterator;

public final class IteratorSequence implements Sequence<Object> {

    public IteratorSequence(Iterator iterator) {
        this.source = iterator;
    }

    @Override
    public Iterator<Object> iterator() {
        return this.source;
    }

    public final Iterator source;
}
