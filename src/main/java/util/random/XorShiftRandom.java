/*
 * Generates ints from five shifting state words plus a counter that is added to each output. The
 * constructor seeds the words from two ints and discards 64 outputs to mix the state.
 */
package util.random;

import java.io.Serializable;

public final class XorShiftRandom extends AbstractRandom implements Serializable {

    public int stateX;
    public int stateY;
    public int stateZ;
    public int stateW;
    public int stateV;
    public int counter;

    public XorShiftRandom(int seedX, int seedY) {
        stateX = seedX;
        stateY = seedY;
        stateZ = 0;
        stateW = 0;
        stateV = ~seedX;
        counter = (seedX << 10) ^ (seedY >>> 4);
        if ((stateX | stateY | stateZ | stateW | stateV) == 0) {
            final StringBuilder string = new StringBuilder();
            string.append("Initial state must have at least one non-zero element.");
            throw new IllegalArgumentException(string.toString());
        }
        for (int i = 0; i < 64; ++i) {
            nextInt();
        }
    }

    @Override
    public int nextBits(int bitCount) {
        // Keeps the top bitCount bits of one output; the mask makes bitCount 0 return 0, while 32
        // returns the whole int.
        return (-bitCount >> 31) & (nextInt() >>> (32 - bitCount));
    }

    @Override
    public int nextInt() {
        final int sourceX = stateX;
        final int j = sourceX ^ (sourceX >>> 2);
        stateX = stateY;
        stateY = stateZ;
        stateZ = stateW;
        final int sourceV = stateV;
        stateW = sourceV;
        stateV = j ^ (j << 1) ^ sourceV ^ (sourceV << 4);
        // The counter grows by a fixed step on each call and is added to the new last word to form
        // the result.
        counter += 362437;
        return stateV + counter;
    }
}
