/*
 * Click callback that requires a non-null tapped image view, finishes the video player activity it
 * was built with and returns Unit to fit the one-argument function type.
 */
package app.gallery2;

import androidx.appcompat.widget.AppCompatImageView;

import lib.gallery.ui.VideoPlayerActivity;

import kotlin.Unit;
import function.OneArgFunction;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class CloseClickHandler extends Lambda implements OneArgFunction {
    public final VideoPlayerActivity activity;

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((AppCompatImageView) o, "it");
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public CloseClickHandler(VideoPlayerActivity videoPlayerActivity) {
        super(1);
        this.activity = videoPlayerActivity;
    }
}
