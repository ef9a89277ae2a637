package m.h.a;

import android.content.DialogInterface;

import com.video.edit.VideoSaveActivity;

/** The leave prompt's OK: deletes the recorded video and closes the screen. */
public final class f_2 implements DialogInterface.OnClickListener {
    public final VideoSaveActivity a;

    public f_2(VideoSaveActivity activity) {
        a = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        a.deleteVideo();
        a.finish();
    }
}
