// Shortened name of ExoPlayer 2.8.1's DefaultBandwidthMeter: hands on to its stand-in.
package m.e.b.b.m0;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public class k_2 extends DefaultBandwidthMeter {
    public k_2() {
        super();
    }
}
