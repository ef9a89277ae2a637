package state;

import lib.Collector;
import lib.Sequence;

/**
 * Mutable holder. Every field is public and starts as null or zero.
 */
public final class State {

    public Collector collector;

    public Sequence sequence;

    public int count;
}
