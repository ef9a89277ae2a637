// Stand-in for ExoPlayer 2.8.1's Format: the video size of the playing track.
package com.google.android.exoplayer2;

public class Format {
    public final int width;
    public final int height;

    public Format(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
