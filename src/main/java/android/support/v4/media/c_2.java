// Shortened helpers the program calls: linear interpolation, start a string builder, and log a
// hidden string (decoded through AdConfig.decodeString) with or without a value and an error.
package android.support.v4.media;

import android.util.Log;

import app.ads.AdConfig;

public final class c_2 {

    public static float d(float end, float start, float fraction, float offset) {
        return (end - start) * fraction + offset;
    }

    public static StringBuilder e(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder f(String input, String descrip, String tag) {
        Log.d(tag, AdConfig.decodeString(input, descrip));
        return new StringBuilder();
    }

    public static void h(String input, String descrip, StringBuilder builder, String value, String tag, Throwable error, boolean report) {
        builder.append(AdConfig.decodeString(input, descrip)).append(value);
        Log.e(tag, builder.toString(), error);
    }
}
