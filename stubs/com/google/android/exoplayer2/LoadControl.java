// Stand-in for ExoPlayer 2.8.1's LoadControl.
package com.google.android.exoplayer2;

public interface LoadControl {
}
