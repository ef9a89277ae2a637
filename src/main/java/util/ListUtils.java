/*
 * Unrelated static helpers: a resizable array copy, an installed-package check, and a forward to
 * Kotlin's index overflow throw.
 */
package util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;

/** List helpers. */
public final class ListUtils {
    private ListUtils() {
    }

    /**
     * Arrays.asList is fixed-size and backed by the array; the ArrayList copy can grow and is
     * separate from it.
     */
    public static <T> ArrayList<T> asList(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
