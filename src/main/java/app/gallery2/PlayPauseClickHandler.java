package app.gallery2;

import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;

import lib.gallery.ui.VideoPlayerActivity;

import base.Unit;
import function.OneArgFunction;
import reflect.lambda.Lambda;
import app.upgrade.dialog.UpgradeDialogHelper;
import viewbinding.VideoPlayerBinding;

public final class PlayPauseClickHandler extends Lambda implements OneArgFunction {
    public final VideoPlayerActivity activity;

    @Override
    public Object invoke(Object o) {
        UpgradeDialogHelper.checkParameterNotNull((AppCompatImageView) o, "it");
        VideoPlayerBinding binding = this.activity.binding;
        if (binding != null) {
            if (((VideoView) binding.videoView).isPlaying()) {
                this.activity.pausePlayback();
            } else {
                this.activity.startPlayback();
            }
            return Unit.INSTANCE;
        }
        UpgradeDialogHelper.throwUninitializedProperty("binding");
        throw null;
    }

    public PlayPauseClickHandler(VideoPlayerActivity videoPlayerActivity) {
        super(1);
        this.activity = videoPlayerActivity;
    }
}
