/*
 * Lets a Sequence be used in for-each loops by forwarding each iterator() call to the sequence.
 */
package sequence;

import java.util.Iterator;

public final class SequenceIterable implements Iterable<Object> {

    public SequenceIterable(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<Object> iterator() {
        return this.sequence.iterator();
    }

    public final Sequence sequence;
}
