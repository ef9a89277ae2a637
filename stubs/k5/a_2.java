// Stand-in for the data transport runtime's SynchronizationException under its shortened name (not served).
package k5;

public class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
