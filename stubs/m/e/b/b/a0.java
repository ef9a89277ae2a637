// Shortened name of ExoPlayer 2.8.1's SimpleExoPlayer: hands on to the SimpleExoPlayer stand-in.
package m.e.b.b;

import android.view.Surface;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.video.VideoListener;

public class a0 extends SimpleExoPlayer {
    /** The video format under its shortened fields: w is the height, x the width. */
    public static class VideoFormat {
        public final int w;
        public final int x;

        VideoFormat(Format format) {
            w = format.height;
            x = format.width;
        }
    }

    public final a0 b = this;
    public VideoFormat k;

    public a0(DefaultRenderersFactory renderersFactory, TrackSelector trackSelector,
              DefaultLoadControl loadControl, DrmSessionManager<?> drmSessionManager) {
        super(renderersFactory, trackSelector, loadControl, drmSessionManager);
        addVideoListener(new VideoListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
                                           float pixelWidthHeightRatio) {
                k = getVideoFormat() == null ? null : new VideoFormat(getVideoFormat());
            }

            @Override
            public void onRenderedFirstFrame() {
            }
        });
    }

    public void a() {
        release();
        k = null;
    }

    public void b(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    public void c(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        prepare(mediaSource, resetPosition, resetState);
    }

    public boolean f() {
        return getPlayWhenReady();
    }

    public void k(long positionMs) {
        seekTo(positionMs);
    }

    public long m() {
        return getCurrentPosition();
    }

    public void n() {
        clearVideoSurface();
    }

    /**
     * The ownsSurface argument is ignored here, unlike ExoPlayer, whose internal surface setter
     * releases a surface it owns when it is replaced.
     */
    public void o(Surface surface, boolean ownsSurface) {
        setVideoSurface(surface);
    }
}
