// Stand-in for Crashlytics' report JSON transform under its shortened name (not served): a_3 reads
// one object of a report. Crashlytics is not in this build, so its own readers are absent.
package e9;

import android.util.JsonReader;

import java.io.IOException;

public final class a_2 {
    public static final l9.a_2 a = new l9.a_2();

    private a_2() {
    }

    public interface a_3 {
        Object b(JsonReader reader) throws IOException;
    }

    public static Object a(JsonReader reader) throws IOException {
        throw new UnsupportedOperationException("Crashlytics reports are not read in this build");
    }

    public static Object e(JsonReader reader) throws IOException {
        throw new UnsupportedOperationException("Crashlytics reports are not read in this build");
    }
}
