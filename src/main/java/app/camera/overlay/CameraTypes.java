/*
 * Groups a checked exception for an unavailable camera with a Sample record that holds a time in
 * milliseconds and a validity flag.
 */
package app.camera.overlay;

public interface CameraTypes {
    public static class CameraUnavailableException extends Exception {
    }

    class Sample {
        public long timeMillis;
        public boolean valid;
    }
}
