// Stand-in for ExoPlayer 2.8.1's ExtractorsFactory.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
