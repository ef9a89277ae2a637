package m.h.a;

import android.view.View;

import com.video.edit.VideoSaveActivity;

/** Back button: asks before leaving, as the back key does. */
public final class e implements View.OnClickListener {
    public final VideoSaveActivity a;

    public e(VideoSaveActivity activity) {
        a = activity;
    }

    @Override
    public void onClick(View v) {
        a.showExitDialog();
    }
}
