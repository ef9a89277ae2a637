package m.h.a;

import android.view.View;

import com.video.edit.VideoSaveActivity;

/** Back button: asks before leaving, as the back key does. */
public final class BackClickListener implements View.OnClickListener {
    public final VideoSaveActivity activity;

    public BackClickListener(VideoSaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showExitDialog();
    }
}
