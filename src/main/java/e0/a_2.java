// Shortened name of the colour lookup of androidx.core.content.ContextCompat (d_2.a = getColor).
package e0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class a_2 {

    public static final class d_2 {
        public static int a(Context context, int colorRes) {
            return ContextCompat.getColor(context, colorRes);
        }
    }
}
