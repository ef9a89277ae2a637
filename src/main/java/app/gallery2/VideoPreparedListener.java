/*
 * Once the VideoView is prepared, this restores a saved start position for the current video and
 * sets up the time labels and the seek bar. The position comes from MediaLoader.getUriCount for
 * activity.videoUri, or is 0 when there is no URI. Each access to the lateinit binding is checked
 * again, and a null binding throws UninitializedPropertyAccessException.
 */
package app.gallery2;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import lib.gallery.ui.VideoPlayerActivity;

import app.media.MediaLoader;
import mediautil.DebugSwitch;
import kotlin.jvm.internal.Intrinsics;
import lib.gallery.databinding.ActivityVideoPlayerBinding;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoPlayerActivity activity;

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoPlayerActivity activity = this.activity;
        int noPosition = VideoPlayerActivity.NO_POSITION;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityVideoPlayerBinding binding = activity.binding;
        if (binding != null) {
            // Total length in milliseconds, read here because VideoView reports no valid duration
            // before preparation.
            int duration = ((VideoView) binding.videoView).getDuration();
            Uri uri = activity.videoUri;
            // With no URI the start position is 0, so playback starts from the beginning.
            int uriCount = uri != null ? MediaLoader.companion.get().getUriCount(uri) : 0;
            ActivityVideoPlayerBinding binding2 = activity.binding;
            if (binding2 != null) {
                ((VideoView) binding2.videoView).seekTo(uriCount);
                ActivityVideoPlayerBinding binding3 = activity.binding;
                if (binding3 != null) {
                    ((AppCompatTextView) binding3.durationText).setText(DebugSwitch.formatTime(uriCount, true));
                    ActivityVideoPlayerBinding binding4 = activity.binding;
                    if (binding4 != null) {
                        ((AppCompatTextView) binding4.currentTimeText).setText(DebugSwitch.formatDuration(duration, false, 2));
                        ActivityVideoPlayerBinding binding5 = activity.binding;
                        if (binding5 != null) {
                            ((AppCompatSeekBar) binding5.seekBar).setMax(duration);
                            ActivityVideoPlayerBinding binding6 = activity.binding;
                            if (binding6 != null) {
                                ((AppCompatSeekBar) binding6.seekBar).setProgress(uriCount);
                                return;
                            }
                        }
                    }
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public VideoPreparedListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }
}
