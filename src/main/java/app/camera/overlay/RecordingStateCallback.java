package app.camera.overlay;

// 录制信息回调
public final class RecordingStateCallback implements camera.CameraDevice.ResultCallback
{
    public final boolean starting;
    public final cameracontrol.CameraController controller;

    public RecordingStateCallback(cameracontrol.CameraController controller, boolean starting)
    {
        this.controller = controller;
        this.starting = starting;
    }

    @Override
    public final void onComplete(boolean success, boolean async)
    {
        logging.Logger.debug(cameracontrol.CameraController.TAG, app.ads.AdConfig.decodeString("", "") + success + app.ads.AdConfig.decodeString("", "") + async);
        controller.applyState(starting, success, false);
    }
}
