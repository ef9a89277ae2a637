// Stand-in for ExoPlayer 2.8.1's DataSource (its Factory only).
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
