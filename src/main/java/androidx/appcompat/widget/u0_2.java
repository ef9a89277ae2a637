// Shortened helpers the program calls (not part of AppCompat): inflate a layout, and append a
// value to a log message and log it (d then starts the next message; e puts a hidden string first).
package androidx.appcompat.widget;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.m_2;

public final class u0_2 {

    public static View b(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    public static StringBuilder d(StringBuilder builder, int value, String tag) {
        g(builder, value, tag);
        return new StringBuilder();
    }

    public static void e(String input, String descrip, StringBuilder builder, long value, String tag) {
        m_2.g(input, descrip, builder, value, tag);
    }

    public static void g(StringBuilder builder, int value, String tag) {
        builder.append(value);
        Log.d(tag, builder.toString());
    }
}
