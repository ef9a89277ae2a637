/*
 * Marks the engine as failed when onStart fires. It stores this handler's type as the error code,
 * logs an event named after the facing for that type, and then resets the controller.
 */
package app.camera.overlay;

// 录制错误处理
public final class RecordingErrorHandler implements AspectRatioHelper.CaptureCallback
{
    public final int type;
    public final AspectRatioHelper controller;

    public RecordingErrorHandler(AspectRatioHelper controller, int type)
    {
        this.controller = controller;
        this.type = type;
    }

    @Override
    public final void onStart()
    {
        logging.Logger.debug(AspectRatioHelper.TAG, app.ads.AdConfig.decodeString("", ""));
        ((app.camera3.AdjustOptions) controller.engine).hasError = true;
        ((app.camera3.AdjustOptions) controller.engine).errorCode = type;
        // The same type value is both the error code and the key given to cameraIds.getFacing,
        // whose name() becomes the logged value.
        java.lang.String imageType = controller.cameraIds.getFacing(type).name();
        app.callbacks.LogHelper.logEvent("", "", new java.lang.StringBuilder(), imageType, app.tracker.EventReporter.INSTANCE, app.ads.AdConfig.moduleName, textutil.StringHelper.concat(new java.lang.StringBuilder(), app.ads.AdConfig.moduleName, "", ""));
        controller.resetState();
    }
}
