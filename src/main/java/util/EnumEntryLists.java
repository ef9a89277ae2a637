// Another name for entries.EnumEntriesUtil.fromValues.
package util;

import entries.EnumEntriesUtil;
import enums.EnumEntryList;

public final class EnumEntryLists {
    private EnumEntryLists() {
    }

    /**
     * Passes the values array straight on; the result is whatever EnumEntriesUtil.fromValues
     * builds from it.
     */
    public static <E extends Enum<E>> EnumEntryList<E> of(E[] values) {
        return EnumEntriesUtil.fromValues(values);
    }
}
