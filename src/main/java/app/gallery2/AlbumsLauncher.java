/*
 * A one-argument Kotlin lambda bound to a video player screen that ignores its argument. When
 * invoked, it reports a "gallery" event, opens AlbumsActivity with the player's videoUri, finishes
 * the player and returns Unit.
 */
package app.gallery2;

import app.ads.AdConfig;
import app.tracker.EventReporter;
import function.OneArgFunction;
import lib.gallery.ui.AlbumsActivity;
import lib.gallery.ui.VideoPlayerActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AlbumsLauncher extends Lambda implements OneArgFunction {
    public final VideoPlayerActivity activity;

    @Override
    public Object invoke(Object o) {
        EventReporter.reportEventDefault(EventReporter.INSTANCE, "gallery", AdConfig.decodeString("", ""), null, 4);
        VideoPlayerActivity player = this.activity;
        AlbumsActivity.start(player, player.videoUri);
        // Finishing after the start removes the player from the back stack, so going back from the
        // albums screen does not return to it.
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public AlbumsLauncher(VideoPlayerActivity videoPlayerActivity) {
        // Arity 1 matches the single argument that invoke takes.
        super(1);
        this.activity = videoPlayerActivity;
    }
}
