/*
 * Handles the video seek bar. User drags seek the VideoView and update the time label. A drag that
 * begins during playback pauses it and resumes it on release, and the activity's hasStarted field
 * carries that state from touch start to touch end.
 */
package app.gallery2;

import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatTextView;

import lib.gallery.ui.VideoPlayerActivity;

import mediautil.DebugSwitch;
import kotlin.jvm.internal.Intrinsics;
import lib.gallery.databinding.ActivityVideoPlayerBinding;

public final class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoPlayerActivity activity;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user changes seek; setProgress calls from code, such as the one made on
        // preparation, arrive with fromUser false and are ignored.
        if (fromUser) {
            ActivityVideoPlayerBinding binding = this.activity.binding;
            if (binding != null) {
                ((VideoView) binding.videoView).seekTo(progress);
                ActivityVideoPlayerBinding binding2 = this.activity.binding;
                if (binding2 != null) {
                    ((AppCompatTextView) binding2.durationText).setText(DebugSwitch.formatTime(progress, true));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        ActivityVideoPlayerBinding binding = this.activity.binding;
        if (binding != null) {
            if (((VideoView) binding.videoView).isPlaying()) {
                this.activity.pausePlayback();
                // Remembers that playback was running so the release resumes it; dragging over a
                // paused video leaves it paused.
                this.activity.hasStarted = true;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        if (videoPlayerActivity.hasStarted) {
            // Cleared before resuming so a later drag over a paused video does not restart
            // playback.
            videoPlayerActivity.hasStarted = false;
            videoPlayerActivity.startPlayback();
        }
    }

    public VideoSeekBarListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }
}
