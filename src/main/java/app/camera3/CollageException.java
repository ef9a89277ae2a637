/*
 * Checked exception whose only payload is an integer error code.
 */
package app.camera3;

public class CollageException extends Exception {
    public final int errorCode;

    public CollageException(int errorCode) {
        this.errorCode = errorCode;
    }

}
