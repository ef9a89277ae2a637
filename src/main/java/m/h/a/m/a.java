package m.h.a.m;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * The export itself, run on the task's worker thread: the video decoder draws the frames between
 * t and u onto the encoder's input surface, the audio is decoded and encoded again, and both
 * encoded streams are written to the muxer with times counted from t. The listener hears true
 * when the file was written, false when any step failed.
 */
public final class a implements Runnable {
    private static final long TIMEOUT_US = 10000;

    private final g task;
    private final float[] matrix;
    private final int width;
    private final int height;
    private final MediaFormat format;

    public a(g task, float[] matrix, int width, int height, MediaFormat format) {
        this.task = task;
        this.matrix = matrix;
        this.width = width;
        this.height = height;
        this.format = format;
    }

    private static final class Sample {
        final ByteBuffer data;
        final MediaCodec.BufferInfo info;

        Sample(ByteBuffer source, MediaCodec.BufferInfo from, long shift) {
            data = ByteBuffer.allocate(from.size);
            source.position(from.offset);
            source.limit(from.offset + from.size);
            data.put(source);
            data.flip();
            info = new MediaCodec.BufferInfo();
            info.set(0, from.size, Math.max(0, from.presentationTimeUs - shift), from.flags);
        }
    }

    @Override
    public void run() {
        boolean success = false;
        try {
            Surface surface = task.c.createInputSurface();
            task.b.configure(format, surface, null, 0);
            task.c.start();
            task.b.start();
            List<Sample> videoSamples = new ArrayList<>();
            MediaFormat videoFormat = cutVideo(videoSamples);
            surface.release();

            List<Sample> audioSamples = new ArrayList<>();
            MediaFormat audioFormat = task.e != null ? cutAudio(audioSamples) : null;

            int videoTrack = task.g.addTrack(videoFormat);
            int audioTrack = audioFormat != null ? task.g.addTrack(audioFormat) : -1;
            task.g.start();
            task.C = true;
            for (Sample sample : videoSamples) {
                task.g.writeSampleData(videoTrack, sample.data, sample.info);
            }
            for (Sample sample : audioSamples) {
                task.g.writeSampleData(audioTrack, sample.data, sample.info);
            }
            success = true;
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            task.release();
        }
        if (task.E != null) {
            task.E.a(success);
        }
    }

    private MediaFormat cutVideo(List<Sample> samples) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        MediaCodec.BufferInfo encoded = new MediaCodec.BufferInfo();
        MediaFormat outputFormat = null;
        boolean inputDone = false;
        boolean decoderDone = false;
        while (true) {
            if (!inputDone) {
                inputDone = feed(task.a, task.b);
            }
            if (!decoderDone) {
                int index = task.b.dequeueOutputBuffer(info, TIMEOUT_US);
                if (index >= 0) {
                    boolean render = info.size > 0
                            && info.presentationTimeUs >= task.t && info.presentationTimeUs <= task.u;
                    task.b.releaseOutputBuffer(index, render);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        task.c.signalEndOfInputStream();
                        decoderDone = true;
                    }
                }
            }
            MediaFormat changed = drain(task.c, samples, encoded);
            if (changed != null) {
                outputFormat = changed;
            }
            if ((encoded.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0 && decoderDone) {
                return outputFormat != null ? outputFormat : task.c.getOutputFormat();
            }
        }
    }

    private MediaFormat cutAudio(List<Sample> samples) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        MediaCodec.BufferInfo encoded = new MediaCodec.BufferInfo();
        MediaFormat outputFormat = null;
        boolean inputDone = false;
        boolean decoderDone = false;
        while (true) {
            if (!inputDone) {
                inputDone = feed(task.d, task.e);
            }
            if (!decoderDone) {
                int index = task.e.dequeueOutputBuffer(info, TIMEOUT_US);
                if (index >= 0) {
                    boolean eos = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                    ByteBuffer pcm = task.e.getOutputBuffer(index);
                    if (info.size > 0 && info.presentationTimeUs >= task.t && pcm != null) {
                        pcm.position(info.offset);
                        pcm.limit(info.offset + info.size);
                        while (pcm.hasRemaining()) {
                            int in = task.f.dequeueInputBuffer(TIMEOUT_US);
                            if (in < 0) {
                                drain(task.f, samples, encoded);
                                continue;
                            }
                            ByteBuffer buffer = task.f.getInputBuffer(in);
                            int size = Math.min(buffer.remaining(), pcm.remaining());
                            ByteBuffer part = pcm.duplicate();
                            part.limit(pcm.position() + size);
                            buffer.put(part);
                            pcm.position(pcm.position() + size);
                            task.f.queueInputBuffer(in, 0, size, info.presentationTimeUs, 0);
                        }
                    }
                    task.e.releaseOutputBuffer(index, false);
                    if (eos) {
                        int in;
                        while ((in = task.f.dequeueInputBuffer(TIMEOUT_US)) < 0) {
                            drain(task.f, samples, encoded);
                        }
                        task.f.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        decoderDone = true;
                    }
                }
            }
            MediaFormat changed = drain(task.f, samples, encoded);
            if (changed != null) {
                outputFormat = changed;
            }
            if ((encoded.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0 && decoderDone) {
                return outputFormat != null ? outputFormat : task.f.getOutputFormat();
            }
        }
    }

    /** Queues the next sample before u to the decoder, or the end of stream; true once ended. */
    private boolean feed(android.media.MediaExtractor extractor, MediaCodec decoder) {
        int index = decoder.dequeueInputBuffer(TIMEOUT_US);
        if (index < 0) {
            return false;
        }
        ByteBuffer buffer = decoder.getInputBuffer(index);
        int size = extractor.readSampleData(buffer, 0);
        long time = extractor.getSampleTime();
        if (size < 0 || time > task.u) {
            decoder.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            return true;
        }
        decoder.queueInputBuffer(index, 0, size, time, 0);
        extractor.advance();
        return false;
    }

    /** Takes one encoded buffer, if any, into samples; returns the new output format when it changes. */
    private MediaFormat drain(MediaCodec encoder, List<Sample> samples, MediaCodec.BufferInfo info) {
        int index = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
        if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            return encoder.getOutputFormat();
        }
        if (index >= 0) {
            ByteBuffer data = encoder.getOutputBuffer(index);
            if (info.size > 0 && (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && data != null) {
                samples.add(new Sample(data, info, task.t));
            }
            encoder.releaseOutputBuffer(index, false);
        } else {
            info.flags = 0;
        }
        return null;
    }
}
