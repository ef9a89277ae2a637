package capture;

import app.camera.overlay.AspectRatioHelper;

// Runs once the open camera is closed: opens the chosen one.
public final class SwitchCameraTask implements Runnable {
    public final AspectRatioHelper engine;
    public final int cameraId;

    public SwitchCameraTask(AspectRatioHelper engine, int cameraId) {
        this.engine = engine;
        this.cameraId = cameraId;
    }

    @Override
    public void run() {
        engine.switchCamera(cameraId);
    }
}
