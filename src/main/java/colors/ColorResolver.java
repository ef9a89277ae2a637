package colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** The colour lookups the preview overlay renderer makes; hands on to ContextCompat. */
public final class ColorResolver {

    private ColorResolver() {
    }

    public static final class Compat {
        private Compat() {
        }

        public static int getColor(Context context, int colorRes) {
            return ContextCompat.getColor(context, colorRes);
        }
    }
}
