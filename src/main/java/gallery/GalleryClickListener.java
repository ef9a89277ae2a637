package gallery;

import android.view.View;

import app.gallery.ThumbnailUtils;
import galdator.hd.camera.main.CameraActivity;

// Clicks on the camera screen's gallery button (kind 1): opens the newest photo or video.
public final class GalleryClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public GalleryClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            CameraActivity activity = (CameraActivity) target;
            ThumbnailUtils.openMedia(activity, activity.moduleManager.cameraModule.mediaPreview);
        }
    }
}
