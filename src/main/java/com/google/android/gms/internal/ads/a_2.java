// Shortened helpers the program calls (not part of the ad SDK): the arc start modes of the
// circular progress bar and their start angles, append a value and a hidden string to a builder,
// and report a label ending in a hidden string as an event.
package com.google.android.gms.internal.ads;

import app.ads.AdConfig;
import app.tracker.EventReporter;

public final class a_2 {

    public static int[] a() {
        return new int[]{1, 2, 3, 4};
    }

    public static float c(int mode) {
        switch (mode) {
            case 1:
                return 180.0f;
            case 2:
                return 270.0f;
            case 4:
                return 90.0f;
            default:
                return 0.0f;
        }
    }

    public static void f(String input, String descrip, StringBuilder builder, EventReporter reporter, String category, String action) {
        b4.d_2.e(input, descrip, builder, "", reporter, category, action);
    }

    public static void g(StringBuilder builder, int value, String input, String descrip) {
        builder.append(value).append(AdConfig.decodeString(input, descrip));
    }
}
