/*
 * Orders Item objects by their key field through Kotlin's compareValues, which sorts null keys
 * before non-null ones.
 */
package app.ui;

import java.util.Comparator;

import config.Item;
import kotlin.comparisons.ComparisonsKt;

public final class ItemComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((Item) obj).key, ((Item) obj2).key);
    }
}
