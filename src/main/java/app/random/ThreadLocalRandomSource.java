/*
 * Random source backed by the calling thread's ThreadLocalRandom, so each thread draws from its
 * own generator. randomInt returns a value from start inclusive to end exclusive.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import util.random.RandomSource;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomSource extends RandomSource {

    @Override
    public int randomInt(int start, int end) {
        // nextInt throws IllegalArgumentException when start is not below end.
        return ThreadLocalRandom.current().nextInt(start, end);
    }

    @Override
    public Random getRandom() {
        ThreadLocalRandom checkNotNullWithMessage = ThreadLocalRandom.current();
        Intrinsics.checkNotNull(checkNotNullWithMessage, "current()");
        return checkNotNullWithMessage;
    }
}
