package util;

import java.util.ArrayList;
import java.util.Arrays;

/** List helpers. */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> ArrayList<T> asList(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
