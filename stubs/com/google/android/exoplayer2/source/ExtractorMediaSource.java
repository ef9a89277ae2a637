// Stand-in for ExoPlayer 2.8.1's ExtractorMediaSource: the media Uri and the factory it is read through.
package com.google.android.exoplayer2.source;

import android.os.Handler;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public class ExtractorMediaSource implements MediaSource {
    public interface EventListener {
    }

    public final Uri uri;
    public final DataSource.Factory dataSourceFactory;
    private final ExtractorsFactory extractorsFactory;

    /**
     * This stub keeps only uri and dataSourceFactory, so the retry count, handler, listener and
     * cache key have no effect here, unlike ExoPlayer.
     */
    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
                                ExtractorsFactory extractorsFactory, int minLoadableRetryCount,
                                Handler eventHandler, int continueLoadingCheckIntervalBytes,
                                EventListener eventListener, String customCacheKey) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
    }
}
