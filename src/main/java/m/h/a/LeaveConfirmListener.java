package m.h.a;

import android.content.DialogInterface;

import com.video.edit.VideoSaveActivity;

/** The leave prompt's OK: deletes the recorded video and closes the screen. */
public final class LeaveConfirmListener implements DialogInterface.OnClickListener {
    public final VideoSaveActivity activity;

    public LeaveConfirmListener(VideoSaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.deleteVideo();
        activity.finish();
    }
}
