// Stand-in for a Crashlytics report's binary image under its shortened name (not served).
package d9;

public final class o_2 {
    public final long a;
    public final long b;
    public final String c;
    public final String d;

    public o_2(long baseAddress, long size, String name, String uuid, Object marker) {
        this.a = baseAddress;
        this.b = size;
        this.c = name;
        this.d = uuid;
    }
}
