// Stand-in for the analytics connector's listener holder under its shortened name (Firebase, not
// served): b is the listener events go to.
package x8;

public final class c_2 {
    public final z8.a_2 b;

    public c_2(z8.a_2 listener) {
        this.b = listener;
    }
}
