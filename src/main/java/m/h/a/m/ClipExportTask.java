/*
 * Video and audio are cut one after the other, each in a loop that feeds extractor samples to the
 * decoder, passes decoded data to the encoder and takes encoded buffers back into memory. The
 * muxer needs every track added before start, and a track's format is known only once its encoder
 * reports it, so all encoded samples are held as copies until both cuts end, then written in one
 * pass, video first. The codecs, extractors and muxer must be set up before run, which releases
 * them all whatever the outcome.
 */
package m.h.a.m;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * The export itself, run on the task's worker thread: the video decoder draws the frames between
 * startUs and endUs onto the encoder's input surface, the audio is decoded and encoded again, and both
 * encoded streams are written to the muxer with times counted from startUs. The listener hears true
 * when the file was written, false when any step failed.
 */
public final class ClipExportTask implements Runnable {
    /**
     * Each dequeue waits at most 10,000 µs, that is 10 ms, before the loop goes on.
     */
    private static final long TIMEOUT_US = 10000;

    private final ClipExport task;
    private final float[] matrix;
    private final int width;
    private final int height;
    private final MediaFormat format;

    public ClipExportTask(ClipExport task, float[] matrix, int width, int height, MediaFormat format) {
        this.task = task;
        this.matrix = matrix;
        this.width = width;
        this.height = height;
        this.format = format;
    }

    private static final class Sample {
        final ByteBuffer data;
        final MediaCodec.BufferInfo info;

        /**
         * Copies the bytes because the codec reuses the buffer once released; source's position
         * and limit are changed. Times are shifted by startUs: with startUs 2,000,000, 2,500,000
         * becomes 500,000 and 1,900,000 becomes 0.
         */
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
            // The encoder's input surface must exist before the decoder is configured to draw onto
            // it, and the encoder starts before the decoder sends it frames.
            Surface surface = task.videoEncoder.createInputSurface();
            task.videoDecoder.configure(format, surface, null, 0);
            task.videoEncoder.start();
            task.videoDecoder.start();
            List<Sample> videoSamples = new ArrayList<>();
            MediaFormat videoFormat = cutVideo(videoSamples);
            surface.release();

            List<Sample> audioSamples = new ArrayList<>();
            MediaFormat audioFormat = task.audioDecoder != null ? cutAudio(audioSamples) : null;

            int videoTrack = task.muxer.addTrack(videoFormat);
            int audioTrack = audioFormat != null ? task.muxer.addTrack(audioFormat) : -1;
            task.muxer.start();
            task.muxerStarted = true;
            for (Sample sample : videoSamples) {
                task.muxer.writeSampleData(videoTrack, sample.data, sample.info);
            }
            for (Sample sample : audioSamples) {
                task.muxer.writeSampleData(audioTrack, sample.data, sample.info);
            }
            // Cleared before stop so release, run in finally, does not stop the muxer a second
            // time; if stop throws, release only releases it.
            task.muxerStarted = false;
            task.muxer.stop();
            success = true;
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            task.release();
        }
        if (task.listener != null) {
            task.listener.onFinished(success);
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
                inputDone = feed(task.videoExtractor, task.videoDecoder);
            }
            if (!decoderDone) {
                int index = task.videoDecoder.dequeueOutputBuffer(info, TIMEOUT_US);
                if (index >= 0) {
                    // Every frame is decoded, since later frames may depend on earlier ones, but
                    // only those inside the range are drawn to the encoder; the rest are dropped.
                    boolean render = info.size > 0
                            && info.presentationTimeUs >= task.startUs && info.presentationTimeUs <= task.endUs;
                    task.videoDecoder.releaseOutputBuffer(index, render);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        task.videoEncoder.signalEndOfInputStream();
                        decoderDone = true;
                    }
                }
            }
            MediaFormat changed = drain(task.videoEncoder, samples, encoded);
            if (changed != null) {
                outputFormat = changed;
            }
            // The loop ends once the decoder has ended and the encoder has passed its
            // end-of-stream buffer; if no format change was seen, the encoder's current output
            // format is used.
            if ((encoded.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0 && decoderDone) {
                return outputFormat != null ? outputFormat : task.videoEncoder.getOutputFormat();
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
                inputDone = feed(task.audioExtractor, task.audioDecoder);
            }
            if (!decoderDone) {
                int index = task.audioDecoder.dequeueOutputBuffer(info, TIMEOUT_US);
                if (index >= 0) {
                    boolean eos = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                    ByteBuffer pcm = task.audioDecoder.getOutputBuffer(index);
                    // Decoded audio before startUs is dropped; no upper bound is checked here
                    // because feed stops reading after endUs.
                    if (info.size > 0 && info.presentationTimeUs >= task.startUs && pcm != null) {
                        pcm.position(info.offset);
                        pcm.limit(info.offset + info.size);
                        while (pcm.hasRemaining()) {
                            int in = task.audioEncoder.dequeueInputBuffer(TIMEOUT_US);
                            // With no encoder input free, one encoded buffer is drained to make
                            // room, then the copy retries.
                            if (in < 0) {
                                drain(task.audioEncoder, samples, encoded);
                                continue;
                            }
                            ByteBuffer buffer = task.audioEncoder.getInputBuffer(in);
                            // A decoded buffer larger than an encoder input is split, and every
                            // piece keeps the decoded buffer's timestamp; for example 8,192 bytes
                            // into 4,096-byte inputs go in two pieces.
                            int size = Math.min(buffer.remaining(), pcm.remaining());
                            ByteBuffer part = pcm.duplicate();
                            part.limit(pcm.position() + size);
                            buffer.put(part);
                            pcm.position(pcm.position() + size);
                            task.audioEncoder.queueInputBuffer(in, 0, size, info.presentationTimeUs, 0);
                        }
                    }
                    task.audioDecoder.releaseOutputBuffer(index, false);
                    if (eos) {
                        int in;
                        // The end-of-stream marker needs a free input buffer, so encoded output is
                        // drained until one opens.
                        while ((in = task.audioEncoder.dequeueInputBuffer(TIMEOUT_US)) < 0) {
                            drain(task.audioEncoder, samples, encoded);
                        }
                        task.audioEncoder.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        decoderDone = true;
                    }
                }
            }
            MediaFormat changed = drain(task.audioEncoder, samples, encoded);
            if (changed != null) {
                outputFormat = changed;
            }
            if ((encoded.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0 && decoderDone) {
                return outputFormat != null ? outputFormat : task.audioEncoder.getOutputFormat();
            }
        }
    }

    /** Queues the next sample before endUs to the decoder, or the end of stream; true once ended. */
    private boolean feed(android.media.MediaExtractor extractor, MediaCodec decoder) {
        int index = decoder.dequeueInputBuffer(TIMEOUT_US);
        if (index < 0) {
            return false;
        }
        ByteBuffer buffer = decoder.getInputBuffer(index);
        int size = extractor.readSampleData(buffer, 0);
        long time = extractor.getSampleTime();
        // A sample past endUs ends the stream even if the file goes on: with endUs 5,000,000, a
        // sample at 5,033,000 is not queued.
        if (size < 0 || time > task.endUs) {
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
        // The new format is returned so the caller can add the track; no buffer is taken on this
        // pass.
        if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            return encoder.getOutputFormat();
        }
        if (index >= 0) {
            ByteBuffer data = encoder.getOutputBuffer(index);
            // Codec-config buffers are left out, as the muxer takes that data from the track
            // format.
            if (info.size > 0 && (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && data != null) {
                samples.add(new Sample(data, info, task.startUs));
            }
            encoder.releaseOutputBuffer(index, false);
        } else {
            // On a pass with no buffer the flags are cleared, so the caller's end check does not
            // act on an old buffer's flags.
            info.flags = 0;
        }
        return null;
    }
}
