// Stand-in for Crashlytics' report transform under its shortened name (not served). Crashlytics is
// not in this build, so there is no report to write.
package h9;

public final class a_2 {
    public static final a_2 b = new a_2();

    public String i(d9.b0_2 report) {
        throw new UnsupportedOperationException("Crashlytics reports are not written in this build");
    }
}
