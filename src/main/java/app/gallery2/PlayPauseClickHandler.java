/*
 * Click callback for the play/pause image view: it reads the VideoView through the activity's view
 * binding, calls pausePlayback while the video is playing and startPlayback otherwise, then
 * returns Unit.
 */
package app.gallery2;

import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;

import lib.gallery.ui.VideoPlayerActivity;

import kotlin.Unit;
import function.OneArgFunction;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import lib.gallery.databinding.ActivityVideoPlayerBinding;

public final class PlayPauseClickHandler extends Lambda implements OneArgFunction {
    public final VideoPlayerActivity activity;

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((AppCompatImageView) o, "it");
        ActivityVideoPlayerBinding binding = this.activity.binding;
        if (binding != null) {
            if (((VideoView) binding.videoView).isPlaying()) {
                this.activity.pausePlayback();
            } else {
                this.activity.startPlayback();
            }
            return Unit.INSTANCE;
        }
        // Reached only when binding is null, meaning the activity never set it; this throws
        // UninitializedPropertyAccessException, so the throw null after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public PlayPauseClickHandler(VideoPlayerActivity videoPlayerActivity) {
        super(1);
        this.activity = videoPlayerActivity;
    }
}
