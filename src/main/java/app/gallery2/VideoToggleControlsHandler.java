/*
 * Tap callback on the player layout that flips the activity's control visibility and keeps at most
 * one delayed message with code 2 on its progress handler.
 */
package app.gallery2;

import android.os.Handler;
import android.os.Message;

import androidx.constraintlayout.widget.ConstraintLayout;

import lib.gallery.ui.VideoPlayerActivity;

import kotlin.Unit;
import function.OneArgFunction;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class VideoToggleControlsHandler extends Lambda implements OneArgFunction {
    public final VideoPlayerActivity activity;

    @Override
    public Object invoke(Object o) {
        ConstraintLayout constraintLayout = (ConstraintLayout) o;
        Intrinsics.checkNotNullParameter(constraintLayout, "it");
        VideoPlayerActivity videoPlayerActivity = this.activity;
        if (videoPlayerActivity.controlsVisible) {
            videoPlayerActivity.setControlsVisible(false);
            // When hiding, any pending code-2 message is dropped so none fires later.
            this.activity.progressHandler.removeMessages(2);
        } else {
            videoPlayerActivity.setControlsVisible(true);
            // Removing first keeps a single pending message, so repeated taps restart the 3000 ms
            // delay instead of stacking; the tapped layout rides along as the message object.
            this.activity.progressHandler.removeMessages(2);
            Handler handler = this.activity.progressHandler;
            handler.sendMessageDelayed(Message.obtain(handler, 2, constraintLayout), 3000);
        }
        return Unit.INSTANCE;
    }

    public VideoToggleControlsHandler(VideoPlayerActivity videoPlayerActivity) {
        super(1);
        this.activity = videoPlayerActivity;
    }
}
