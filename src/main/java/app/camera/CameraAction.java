package app.camera;

// An action the camera screen runs when its button is pressed.
public interface CameraAction {
    void perform();
}
