package m.h.a;

import android.view.View;

import com.video.edit.VideoSaveActivity;

/** Play button: plays from the selection start, or pauses while playing. */
public final class i_2 implements View.OnClickListener {
    public final VideoSaveActivity a;

    public i_2(VideoSaveActivity activity) {
        a = activity;
    }

    @Override
    public void onClick(View v) {
        a.startPlaybackAt(a.startPos);
    }
}
