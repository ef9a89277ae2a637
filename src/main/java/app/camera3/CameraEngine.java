package app.camera3;

import android.content.Context;
import android.graphics.SurfaceTexture;

import app.camera.overlay.AspectRatioHelper;

import java.util.Date;

// What the camera engine asks of the application: settings, permission, saving and the screen's state.
public interface CameraEngine {

    // Receives the mean loudness of each read of the microphone.
    interface LevelListener extends AudioRecorder.Listener {
        void onLevelChanged(int level);
    }

    // A step of the engine that could not be done.
    class EngineException extends Exception {
        public EngineException(String message) {
            super(message);
        }
    }

    Context getContext();

    // The texture of the preview view, null until its surface exists.
    SurfaceTexture getPreviewTexture();

    boolean hasCameraPermission();

    void requestCameraPermission();

    // The camera to open when none was chosen in this session.
    int getStartCameraId(AspectRatioHelper engine);

    void onCameraOpened(int cameraId);

    void onCameraError();

    // "width height" of the wanted picture size for the camera, or an empty string for the largest one.
    String getPictureSizeValue(int cameraId);

    // Pictures per shutter press; -1 for "until stopped".
    int getRepeatCount();

    boolean isShutterSoundEnabled();

    void setBusy(boolean busy);

    void updateCaptureState(boolean capturing, boolean restartPreview);

    // Writes the JPEG; runs off the main thread; true when saved.
    boolean savePhoto(byte[] jpeg, Date date);

    // On the main thread after savePhoto.
    void onPhotoSaved(boolean success);

    void onCountdown(long remainingMillis);
}
