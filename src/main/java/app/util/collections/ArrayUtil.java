package app.util.collections;

import kotlin.collections.ArraysKt;

/** The kotlin.collections array functions the app calls (plus, contains, indexOf). */
public final class ArrayUtil {
    private ArrayUtil() {
    }

    public static <T> T[] plus(T[] array, T[] elements) {
        return ArraysKt.plus(array, elements);
    }

    public static <T> boolean contains(T[] array, T element) {
        return ArraysKt.contains(array, element);
    }

    public static <T> int indexOf(T[] array, T element) {
        return ArraysKt.indexOf(array, element);
    }
}
