package m.h.a;

import android.media.MediaScannerConnection;
import android.view.View;

import com.video.edit.VideoSaveActivity;

import m.h.a.m.g;

/** Save button: exports the selection to the crop file, adds it to the media store and closes. */
public final class a implements View.OnClickListener {
    public final VideoSaveActivity a;

    public a(VideoSaveActivity activity) {
        a = activity;
    }

    @Override
    public void onClick(View v) {
        a.pausePlayback();
        a.exportClip(new g.a() {
            @Override
            public void a(boolean success) {
                a.runOnUiThread(() -> {
                    a.isSaving = false;
                    if (!success) {
                        return;
                    }
                    MediaScannerConnection.scanFile(a, new String[]{a.cropPath}, new String[]{"video/mp4"}, null);
                    a.finish();
                });
            }
        });
    }
}
