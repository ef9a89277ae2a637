// Stand-in for ExoPlayer 2.8.1's DefaultExtractorsFactory (the platform player demuxes).
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory implements ExtractorsFactory {
    public DefaultExtractorsFactory() {
    }
}
