/*
 * Pauses playback, then exports; the finish callback runs on the export worker thread, so its work
 * is posted to the UI thread, where the saving flag is cleared, a failed export stops there, and a
 * written file is scanned as video/mp4 before the screen closes.
 */
package m.h.a;

import android.media.MediaScannerConnection;
import android.view.View;

import com.video.edit.VideoSaveActivity;

import m.h.a.m.ClipExport;

/** Save button: exports the selection to the crop file, adds it to the media store and closes. */
public final class SaveClickListener implements View.OnClickListener {
    public final VideoSaveActivity activity;

    public SaveClickListener(VideoSaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pausePlayback();
        activity.exportClip(new ClipExport.Listener() {
            @Override
            public void onFinished(boolean success) {
                activity.runOnUiThread(() -> {
                    activity.isSaving = false;
                    if (!success) {
                        return;
                    }
                    MediaScannerConnection.scanFile(activity, new String[]{activity.cropPath}, new String[]{"video/mp4"}, null);
                    activity.finish();
                });
            }
        });
    }
}
