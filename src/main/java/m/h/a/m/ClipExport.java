package m.h.a.m;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * One clip export: the extractors, codecs and muxer the screen sets up, the cut range in
 * microseconds and the worker thread the transcoding runs on. The listener hears how it ended.
 */
public class ClipExport {

    public interface Listener {
        void onFinished(boolean success);
    }

    /** Video extractor, decoder and encoder, and the video track index. */
    public MediaExtractor videoExtractor;
    public MediaCodec videoDecoder;
    public MediaCodec videoEncoder;
    public int videoTrack = -1;
    /** Audio extractor, decoder and encoder, and the audio track index. */
    public MediaExtractor audioExtractor;
    public MediaCodec audioDecoder;
    public MediaCodec audioEncoder;
    public int audioTrack = -1;
    public MediaMuxer muxer;
    public boolean muxerStarted;
    public boolean repeat;
    public long startUs;
    public long endUs;
    public Listener listener;
    public final Handler worker;

    public ClipExport() {
        HandlerThread thread = new HandlerThread("VideoCrop");
        thread.start();
        worker = new Handler(thread.getLooper());
    }

    /** Frees whatever was opened and stops the worker thread. */
    public void release() {
        releaseCodec(videoDecoder);
        releaseCodec(videoEncoder);
        releaseCodec(audioDecoder);
        releaseCodec(audioEncoder);
        if (videoExtractor != null) {
            videoExtractor.release();
        }
        if (audioExtractor != null) {
            audioExtractor.release();
        }
        if (muxer != null) {
            try {
                if (muxerStarted) {
                    muxer.stop();
                }
                muxer.release();
            } catch (IllegalStateException ignored) {
            }
        }
        worker.getLooper().quitSafely();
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
