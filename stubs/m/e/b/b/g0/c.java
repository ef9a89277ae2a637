// Shortened name of ExoPlayer 2.8.1's DefaultExtractorsFactory: hands on to its stand-in.
package m.e.b.b.g0;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

public class c extends DefaultExtractorsFactory {
    public c() {
        super();
    }
}
