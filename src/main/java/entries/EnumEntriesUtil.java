// The entries list of an enum, made from its values.
package entries;

import enums.EnumEntryList;

public final class EnumEntriesUtil {
    private EnumEntriesUtil() {
    }

    public static <E extends Enum<E>> EnumEntryList<E> fromValues(E[] values) {
        return EnumEntryList.of(values);
    }
}
