// Stand-in for ExoPlayer 2.8.1's DefaultBandwidthMeter.
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter implements BandwidthMeter, TransferListener<Object> {
    public DefaultBandwidthMeter() {
    }
}
