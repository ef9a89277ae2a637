package m.h.a;

import android.view.View;

import com.video.edit.VideoSaveActivity;

/** Play button: plays from the selection start, or pauses while playing. */
public final class PlayClickListener implements View.OnClickListener {
    public final VideoSaveActivity activity;

    public PlayClickListener(VideoSaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startPlaybackAt(activity.startPos);
    }
}
