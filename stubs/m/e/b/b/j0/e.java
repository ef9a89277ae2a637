// Shortened name of ExoPlayer 2.8.1's ExtractorMediaSource: hands on to its stand-in.
package m.e.b.b.j0;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public class e extends ExtractorMediaSource {
    public e(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory, int minLoadableRetryCount, Handler eventHandler, int continueLoadingCheckIntervalBytes, EventListener eventListener, String customCacheKey) {
        super(uri, dataSourceFactory, extractorsFactory, minLoadableRetryCount, eventHandler, continueLoadingCheckIntervalBytes, eventListener, customCacheKey);
    }
}
