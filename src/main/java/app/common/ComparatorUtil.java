/*
 * Gives Java code one static call into Kotlin's compareValues, for use inside comparators or
 * sorting.
 */
package app.common;

import kotlin.comparisons.ComparisonsKt;

/** kotlin.comparisons.compareValues: nulls first, then natural order. */
public final class ComparatorUtil {
    private ComparatorUtil() {
    }

    public static <T extends Comparable<?>> int compare(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
