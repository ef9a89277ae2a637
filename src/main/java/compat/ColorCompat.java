package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Colour lookups the preview overlay makes; hands on to ContextCompat. */
public final class ColorCompat {
    public static final Object lock = new Object();

    private ColorCompat() {
    }

    public static final class ColorResolver {
        private ColorResolver() {
        }

        public static int resolve(Context context, int colorRes) {
            return ContextCompat.getColor(context, colorRes);
        }
    }
}
