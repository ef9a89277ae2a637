// Stand-in for ExoPlayer 2.8.1's DefaultLoadControl (the platform player buffers by itself).
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {
    public DefaultLoadControl() {
    }
}
