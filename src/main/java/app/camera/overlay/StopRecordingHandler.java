package app.camera.overlay;

// 停止录制回调
public final class StopRecordingHandler implements cameracontrol.CameraController.CaptureCallback, lib.commons.utils.AppContext.Callback
{
    public final cameracontrol.CameraController controller;

    public StopRecordingHandler(cameracontrol.CameraController controller)
    {
        this.controller = controller;
    }

    @Override
    public void onResult(java.lang.Object obj)
    {
        cameracontrol.CameraController controller = this.controller;
        ((app.camera3.AdjustOptions) controller.engine).finishRecording(false, controller.deferStop);
    }

    @Override
    public void onStart()
    {
        logging.Logger.debug(cameracontrol.CameraController.TAG, app.ads.AdConfig.decodeString("", ""));
        controller.resetState();
    }
}
