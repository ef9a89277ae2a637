// Shortened name of ExoPlayer 2.8.1's DefaultRenderersFactory: hands on to its stand-in.
package m.e.b.b;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import android.content.Context;

public class e extends DefaultRenderersFactory {
    public e(Context context) {
        super(context);
    }
}
