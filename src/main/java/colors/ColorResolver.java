/*
 * Turns colour resource ids into colour ints through ContextCompat.getColor. The same lookup is
 * offered under several nested holder classes, and every static method in them makes that one
 * call. None of these classes can be instantiated.
 */
package colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** The colour lookups the camera screen and its overlay renderer make; hand on to ContextCompat. */
public final class ColorResolver {

    public static final Object lock = new Object();
    /**
     * This is the same object as lock, so synchronizing on either one takes the same monitor.
     */
    public static final Object instance = lock;

    private ColorResolver() {
    }

    public static final class Impl {
        private Impl() {
        }

        public static int resolve(Context context, int colorRes) {
            return ContextCompat.getColor(context, colorRes);
        }

        public static int getColor(Context context, int colorRes) {
            return ContextCompat.getColor(context, colorRes);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public static int resolve(Context context, int colorRes) {
            return ContextCompat.getColor(context, colorRes);
        }
    }

    public static final class Compat {
        private Compat() {
        }

        public static int getColor(Context context, int colorRes) {
            return ContextCompat.getColor(context, colorRes);
        }
    }
}
