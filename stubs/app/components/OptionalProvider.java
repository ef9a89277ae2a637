// Stand-in for Firebase components' OptionalProvider (firebase-components is not served): a
// provider whose value may arrive later.
package app.components;

public final class OptionalProvider {
    public static final int STATE = 0;

    private OptionalProvider() {
    }
}
