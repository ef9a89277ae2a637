/*
 * MediaRecorder error listener that wraps the what and extra codes in a ChangeOutputTask and runs
 * it on the activity's UI thread. The helper's context must be an Activity.
 */
package app.camera.overlay;

import android.app.Activity;
import android.media.MediaRecorder;

public final class RecorderErrorListener implements MediaRecorder.OnErrorListener {
    public final AspectRatioHelper camera;

    public RecorderErrorListener(AspectRatioHelper aspectRatioHelper) {
        this.camera = aspectRatioHelper;
    }

    @Override
    public final void onError(MediaRecorder mediaRecorder, int i, int i2) {
        AspectRatioHelper aspectRatioHelper = this.camera;
        ((Activity) aspectRatioHelper.getContext()).runOnUiThread(new ChangeOutputTask(aspectRatioHelper, i, i2));
    }
}
