/*
 * Error callback for the video player that shows a short toast built from the corrupted-video
 * layout near the top of the screen, then closes the activity.
 */
package app.gallery2;

import android.media.MediaPlayer;
import android.view.View;

import lib.commons.utils.ToastUtils;
import lib.gallery.ui.VideoPlayerActivity;

import app.device.ScreenMetrics;
import kotlin.jvm.internal.Intrinsics;

import galdator.hd.camera.R;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoPlayerActivity activity;

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        VideoPlayerActivity activity = this.activity;
        int noPosition = VideoPlayerActivity.NO_POSITION;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ToastUtils toastUtils = new ToastUtils();
        // Gravity 48 is Gravity.TOP; the y offset is 8% of screen height, e.g. 160 px on a screen
        // 2000 px tall.
        toastUtils.setGravity(48, 0, (int) (ScreenMetrics.getScreenHeight() * 0.08f));
        toastUtils.isLong = false;
        toastUtils.show(View.inflate(activity, R.layout.toast_video_corrupted, null));
        activity.finish();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener for it.
        return true;
    }

    public VideoErrorListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }
}
