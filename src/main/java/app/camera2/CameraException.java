/*
 * Checked exception that only wraps another throwable as its cause.
 */
package app.camera2;

public class CameraException extends Exception {
    public CameraException(Throwable cause) {
        super(cause);
    }
}
