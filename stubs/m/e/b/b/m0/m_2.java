// Shortened name of ExoPlayer 2.8.1's DefaultDataSourceFactory: hands on to its stand-in.
package m.e.b.b.m0;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import android.content.Context;

public class m_2 extends DefaultDataSourceFactory {
    public m_2(Context context, String userAgent, k_2 listener) {
        super(context, userAgent, listener);
    }
}
