// Stand-in for ExoPlayer 2.8.1's RenderersFactory (ExoPlayer is not served by the registry).
package com.google.android.exoplayer2;

public interface RenderersFactory {
}
