// Shortened helpers the program calls: set a paint to a colour resource, finish a string with a
// hidden part, and store an int preference under a hidden key (hidden strings decoded through
// AdConfig.decodeString).
package android.support.v4.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import app.ads.AdConfig;

public final class a_2 {

    public static int a(Context context, int colorRes, Paint paint, Canvas canvas) {
        paint.setColor(ContextCompat.getColor(context, colorRes));
        return canvas.getWidth();
    }

    public static String c(String input, String descrip, StringBuilder builder) {
        return builder.append(AdConfig.decodeString(input, descrip)).toString();
    }

    public static void d(String input, String descrip, SharedPreferences.Editor editor, int value) {
        editor.putInt(AdConfig.decodeString(input, descrip), value).apply();
    }
}
