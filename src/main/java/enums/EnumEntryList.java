// Name under which the imaging enums keep the list of their entries; hands on to Kotlin's EnumEntries.
package enums;

import java.util.AbstractList;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class EnumEntryList<E extends Enum<E>> extends AbstractList<E> {
    private final EnumEntries<E> entries;

    private EnumEntryList(E[] values) {
        entries = EnumEntriesKt.enumEntries(values);
    }

    public static <E extends Enum<E>> EnumEntryList<E> of(E[] values) {
        return new EnumEntryList<>(values);
    }

    @Override
    public E get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
