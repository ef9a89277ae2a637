// Shortened name of ExoPlayer 2.8.1's AdaptiveTrackSelection.Factory: hands on to its stand-in.
package m.e.b.b.l0.a;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public class a_2 extends AdaptiveTrackSelection.Factory {
    public a_2(BandwidthMeter bandwidthMeter) {
        super(bandwidthMeter);
    }
}
