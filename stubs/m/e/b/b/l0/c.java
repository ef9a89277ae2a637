// Shortened name of ExoPlayer 2.8.1's DefaultTrackSelector: hands on to its stand-in.
package m.e.b.b.l0;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;

public class c extends DefaultTrackSelector {
    public c(TrackSelection.Factory factory) {
        super(factory);
    }
}
