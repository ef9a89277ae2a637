package m.h.a;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.video.edit.VideoSaveActivity;

import java.io.File;

import m.h.a.m.g;

/** Share button: exports the selection to the crop file and offers it to other apps. */
public final class c implements View.OnClickListener {
    public final VideoSaveActivity a;

    public c(VideoSaveActivity activity) {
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
                    Uri uri = FileProvider.getUriForFile(a, a.getPackageName() + ".provider", new File(a.cropPath));
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("video/mp4");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    a.startActivity(Intent.createChooser(intent, null));
                });
            }
        });
    }
}
