// Shortened helper the program calls: appends a hidden string (decoded through
// AdConfig.decodeString) and a value to a label and reports it as an event.
package b4;

import app.ads.AdConfig;
import app.tracker.EventReporter;

public final class d_2 {

    public static void e(String input, String descrip, StringBuilder builder, String value, EventReporter reporter, String category, String action) {
        builder.append(AdConfig.decodeString(input, descrip)).append(value);
        reporter.reportEvent(category, action, builder.toString());
    }
}
