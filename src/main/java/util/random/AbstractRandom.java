/*
 * Defines a random source by two primitives, nextInt and nextBits, and builds a uniform bounded
 * nextInt(from, until) on top of them. DefaultRandom forwards all three calls to platformRandom,
 * which it reads on every call.
 */
package util.random;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import lib.throwable.PlatformSupport;

public abstract class AbstractRandom {

    public static final DefaultRandom defaultInstance= new AbstractRandom.DefaultRandom(null);
    public static final AbstractRandom platformRandom = PlatformSupport.IMPLEMENTATION.defaultRandom();

    public abstract int nextInt();
    public abstract int nextBits(int y);

    /**
     * Throws IllegalArgumentException naming both bounds when until <= from; the upper bound is
     * exclusive.
     */
    public int nextInt(final int from, final int until) {
        if (!(until > from)) {
            final Integer integer = from;
            final Integer integer1 = until;
            Intrinsics.checkNotNullParameter(integer, "from");
            Intrinsics.checkNotNullParameter(integer1, "until");
            final StringBuilder string = new StringBuilder();
            string.append("Random range is empty: [");
            string.append(integer);
            string.append(", ");
            string.append(integer1);
            string.append(").");
            throw new IllegalArgumentException(string.toString().toString());
        }
        final int j = until - from;
        // A non-positive difference other than MIN_VALUE means until - from overflowed, so raw
        // ints are drawn until one lands in [from, until).
        if (j <= 0 && j != Integer.MIN_VALUE) {
            int k;
            do {
                k = nextInt();
            } while (!(from <= k && until > k));
            return k;
        }
        // For a power-of-two width, MIN_VALUE included, the top bits are taken directly. For
        // example, from 5 and until 13 give j = 8 and nextBits(3), a result in 5..12.
        if ((-j & j) == j) {
            return from + nextBits(31 - Integer.numberOfLeadingZeros(j));
        }
        int k;
        int i;
        do {
            i = nextInt() >>> 1;
            k = i % j;
        } while (i - k + (j - 1) < 0);
        return from + k;
    }

    public static final class DefaultRandom extends AbstractRandom implements Serializable {

        public DefaultRandom(DefaultConstructorMarker workerUpgradeDialogHelper) {

        }

        @Override
        public int nextBits(int y) {
            return platformRandom.nextBits(y);
        }

        @Override
        public int nextInt() {
            return platformRandom.nextInt();
        }

        @Override
        public int nextInt(int from, int until) {
            return platformRandom.nextInt(from, until);
        }
    }
}
