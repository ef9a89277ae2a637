package camera;

// A camera device call that failed: opening, the preview texture or starting the preview.
public class CameraDeviceException extends Exception {

    public CameraDeviceException(String message) {
        super(message);
    }

    public CameraDeviceException(String message, Throwable cause) {
        super(message, cause);
    }
}
