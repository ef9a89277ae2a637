/*
 * Small helpers: an assertion-style argument check and rounding up to a power of two.
 */
package app.util.features;

import format.IntFormatter;

import app.ads.AdConfig;

public class MathUtils {
    public static final int NONE;

    static {
        NONE = 0;
        AdConfig.decodeString("", "");
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new AssertionError();
        }
    }

    public static int nextPowerOfTwo(int input) {
        if (input > 0 && input <= 1073741824) {
            // The decrement keeps exact powers unchanged, and the shifts fill every bit below the
            // top one: 5 gives 4, then 7, and returns 8.
            input--;
            input |= input >> 16;
            input |= input >> 8;
            input |= input >> 4;
            input |= input >> 2;
            input |= input >> 1;
            return input + 1;
        } else {
            // Inputs above 2^30 are rejected because the next power would overflow int.
            throw new IllegalArgumentException(IntFormatter.format("", "", new StringBuilder(), input));
        }
    }
}
