package iterators;

import java.util.Iterator;

// An iterator over int indexes without boxing; next() boxes nextIndex().
public abstract class IndexIterator implements Iterator<Integer> {
    public abstract int nextIndex();

    @Override
    public final Integer next() {
        return nextIndex();
    }
}
