// Shortened helpers the program calls (not part of AndroidX Fragment): join three strings, put a
// string preference, and append a hidden string (decoded through AdConfig.decodeString) and a
// value to a message and log it.
package androidx.fragment.app;

import android.content.SharedPreferences;
import android.util.Log;

import app.ads.AdConfig;

public final class m_2 {

    public static String e(String first, String second, String third) {
        return first + second + third;
    }

    public static void f(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void g(String input, String descrip, StringBuilder builder, Object value, String tag) {
        builder.append(AdConfig.decodeString(input, descrip)).append(value);
        Log.d(tag, builder.toString());
    }
}
