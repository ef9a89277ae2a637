// Stand-in for ExoPlayer 2.8.1's TrackSelector.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
