// Shortened helpers the program calls (not part of AndroidX Fragment): build a message, append a
// hidden string and a value and log it, or report an on/off switch as an event.
package androidx.fragment.app;

import app.tracker.EventReporter;

public final class z_2 {

    public static StringBuilder d(String first, int firstValue, String second, int secondValue, String third) {
        return new StringBuilder().append(first).append(firstValue).append(second).append(secondValue).append(third);
    }

    public static void e(String input, String descrip, StringBuilder builder, EventReporter reporter, boolean on, String category, String action) {
        b4.d_2.e(input, descrip, builder, reporter.getKey(on), reporter, category, action);
    }

    public static void f(String input, String descrip, StringBuilder builder, boolean value, String tag) {
        m_2.g(input, descrip, builder, value, tag);
    }
}
