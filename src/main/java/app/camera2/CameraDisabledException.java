package app.camera2;

// The device policy has turned the camera off.
public class CameraDisabledException extends Exception {
}
