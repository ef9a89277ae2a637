/*
 * Pauses playback and exports as the save button does, but on success hands the crop file to a
 * share chooser and keeps the screen open; the callback comes from the export worker thread, hence
 * the post to the UI thread.
 */
package m.h.a;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.video.edit.VideoSaveActivity;

import java.io.File;

import m.h.a.m.ClipExport;

/** Share button: exports the selection to the crop file and offers it to other apps. */
public final class ShareClickListener implements View.OnClickListener {
    public final VideoSaveActivity activity;

    public ShareClickListener(VideoSaveActivity activity) {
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
                    // The authority is the package name plus .provider, which must match the
                    // FileProvider declared for the app.
                    Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(activity.cropPath));
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("video/mp4");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    // Grants the chosen app read access to the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(Intent.createChooser(intent, null));
                });
            }
        });
    }
}
