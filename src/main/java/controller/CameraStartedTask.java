package controller;

import lib.commons.utils.TaskExecutor;

// Once the camera and storage permissions are granted: looks for the newest media and shows its thumbnail.
public final class CameraStartedTask extends TaskExecutor.SimpleTask<Boolean> {
    public final CameraController controller;

    public CameraStartedTask(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public Boolean doInBackground() {
        return controller.cameraModule.hasMedia();
    }

    @Override
    public void onSuccess(Boolean hasMedia) {
        controller.cameraModule.mediaPreview.empty = !hasMedia;
        if (hasMedia) {
            controller.refreshThumbnail();
        }
    }
}
