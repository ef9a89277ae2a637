package m.h.a.m;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * One clip export: the extractors, codecs and muxer the screen sets up, the cut range in
 * microseconds (t to u) and the worker thread (n) the transcoding runs on. E hears how it ended.
 */
public class g {

    public interface a {
        void a(boolean success);
    }

    /** Video extractor, decoder and encoder, and the video track index. */
    public MediaExtractor a;
    public MediaCodec b;
    public MediaCodec c;
    public int k = -1;
    /** Audio extractor, decoder and encoder, and the audio track index. */
    public MediaExtractor d;
    public MediaCodec e;
    public MediaCodec f;
    public int j = -1;
    public MediaMuxer g;
    /** Whether the muxer has been started. */
    public boolean C;
    public boolean D;
    public long t;
    public long u;
    public a E;
    public final Handler n;

    public g() {
        HandlerThread thread = new HandlerThread("VideoCrop");
        thread.start();
        n = new Handler(thread.getLooper());
    }

    /** Frees whatever was opened and stops the worker thread. */
    void release() {
        releaseCodec(b);
        releaseCodec(c);
        releaseCodec(e);
        releaseCodec(f);
        if (a != null) {
            a.release();
        }
        if (d != null) {
            d.release();
        }
        if (g != null) {
            try {
                if (C) {
                    g.stop();
                }
                g.release();
            } catch (IllegalStateException ignored) {
            }
        }
        n.getLooper().quitSafely();
    }

    private static void releaseCodec(MediaCodec codec) {
        if (codec == null) {
            return;
        }
        try {
            codec.stop();
        } catch (IllegalStateException ignored) {
        }
        codec.release();
    }
}
