// Stand-in for a Crashlytics report's payload file under its shortened name (not served).
package d9;

public final class g_2 {
    public final String a;
    public final byte[] b;

    public g_2(String filename, byte[] contents, Object marker) {
        this.a = filename;
        this.b = contents;
    }
}
