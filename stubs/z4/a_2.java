// Stand-in for the data transport's Encoding under its shortened name (not served).
package z4;

public final class a_2 {
    public final String a;

    public a_2(String name) {
        this.a = name;
    }
}
