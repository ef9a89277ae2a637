// Stand-in for ExoPlayer 2.8.1's SimpleExoPlayer: hands playback on to the platform MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer {
    private final Context context;
    private final CopyOnWriteArraySet<VideoListener> videoListeners = new CopyOnWriteArraySet<>();
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean playWhenReady;
    private Format videoFormat;
    private Surface surface;

    protected SimpleExoPlayer(RenderersFactory renderersFactory, TrackSelector trackSelector,
                              LoadControl loadControl, DrmSessionManager<?> drmSessionManager) {
        context = renderersFactory instanceof DefaultRenderersFactory
                ? ((DefaultRenderersFactory) renderersFactory).context : null;
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    /**
     * This stub takes only an ExtractorMediaSource, since the cast throws for any other kind, and
     * it ignores resetPosition and resetState; a load error is only printed, while ExoPlayer
     * reports it to its listeners.
     */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        releasePlayer();
        ExtractorMediaSource source = (ExtractorMediaSource) mediaSource;
        Uri uri = source.uri;
        Context readContext = source.dataSourceFactory instanceof DefaultDataSourceFactory
                ? ((DefaultDataSourceFactory) source.dataSourceFactory).context : context;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            videoFormat = new Format(mp.getVideoWidth(), mp.getVideoHeight());
            for (VideoListener listener : videoListeners) {
                // This stub never calls onRenderedFirstFrame, unlike ExoPlayer.
                listener.onVideoSizeChanged(videoFormat.width, videoFormat.height, 0, 1f);
            }
            if (playWhenReady) {
                mp.start();
            }
        });
        try {
            if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                mediaPlayer.setDataSource(uri.getPath());
            } else {
                mediaPlayer.setDataSource(readContext, uri);
            }
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (mediaPlayer == null || !prepared) {
            return;
        }
        if (playWhenReady) {
            mediaPlayer.start();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /**
     * This stub drops a seek made before preparation, while ExoPlayer keeps it and starts from
     * that position.
     */
    public void seekTo(long positionMs) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo((int) positionMs);
        }
    }

    public long getCurrentPosition() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : C.TIME_UNSET;
    }

    public Format getVideoFormat() {
        return videoFormat;
    }

    public void setVideoSurface(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    public void clearVideoSurface() {
        setVideoSurface(null);
    }

    public void release() {
        releasePlayer();
        surface = null;
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        videoFormat = null;
    }
}
