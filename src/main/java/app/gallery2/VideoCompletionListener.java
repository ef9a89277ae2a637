/*
 * Completion callback for the video player that sets playbackEnded before calling finish(), so the
 * flag is already in place for any code the activity runs while closing.
 */
package app.gallery2;

import android.media.MediaPlayer;

import lib.gallery.ui.VideoPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoPlayerActivity activity;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        VideoPlayerActivity activity = this.activity;
        int noPosition = VideoPlayerActivity.NO_POSITION;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.playbackEnded = true;
        activity.finish();
    }

    public VideoCompletionListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }
}
