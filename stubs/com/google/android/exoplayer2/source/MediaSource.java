// Stand-in for ExoPlayer 2.8.1's MediaSource.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
