// Stand-in for ExoPlayer 2.8.1's DrmSessionManager.
package com.google.android.exoplayer2.drm;

public interface DrmSessionManager<T> {
}
