// Stand-in for ExoPlayer 2.8.1's DefaultDataSourceFactory: keeps the context media is read through.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory implements DataSource.Factory {
    public final Context context;
    private final String userAgent;
    private final TransferListener<? super DataSource> listener;

    /**
     * This stub reads only the application context, while ExoPlayer also uses userAgent and
     * listener.
     */
    public DefaultDataSourceFactory(Context context, String userAgent,
                                    TransferListener<? super DataSource> listener) {
        this.context = context.getApplicationContext();
        this.userAgent = userAgent;
        this.listener = listener;
    }
}
