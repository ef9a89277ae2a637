package sequence;

import java.util.Iterator;

import util.ComparatorUtil;

public class Sequences2 extends ComparatorUtil {
    public Sequences2() {
    }

    /**
     * The iterator is not copied, so the result shares it with the caller.
     */
    public static final Sequence asSequence(Iterator iterator) {
        Sequence sequence = new IteratorSequence(iterator);
        // Wrap the sequence unless it is already wrapped
        return !(sequence instanceof OnceSequence) ? new OnceSequence<>(sequence) : sequence;
    }
}
