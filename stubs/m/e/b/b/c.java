// Shortened name of ExoPlayer 2.8.1's DefaultLoadControl: hands on to its stand-in.
package m.e.b.b;

import com.google.android.exoplayer2.DefaultLoadControl;

public class c extends DefaultLoadControl {
    public c() {
        super();
    }
}
