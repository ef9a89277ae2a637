/*
 * Captures mono 16-bit PCM audio from the microphone at 8000 Hz and turns each read into one level
 * value, the mean absolute sample, which is passed to the listener. The constructor sizes the
 * buffer, creates and checks the AudioRecord, starts capture and builds the reading thread. The
 * thread loops while running is true and afterwards releases the recorder. stop clears that flag
 * and can block until the thread has released the recorder. The two sides share the audioRecord
 * field and use this object's monitor to hand it over.
 */
package app.camera3;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import app.ads.AdConfig;
import logging.Logger;

public class AudioRecorder {

    /**
     * Log tag used by stop; its text comes from AdConfig.decodeString.
     */
    public static final String TAG = AdConfig.decodeString("", "");

    /**
     * Set only when the constructor gets through every check; stop drops the reference, so it is
     * null after any failed setup or after stop.
     */
    public Thread recordThread;
    /**
     * Guarded by this object's monitor: it is non-null while a native recorder is held, and null
     * after a failed setup or once the reading thread has released it. stop(true) waits on exactly
     * that null.
     */
    public AudioRecord audioRecord;
    /**
     * Volatile so the reading thread sees stop's write without locking; the loop ends after the
     * read in progress returns.
     */
    public volatile boolean running = true;
    /**
     * Stays -1 until the constructor asks AudioRecord; the same value then sizes the recorder, the
     * short array and every read request.
     */
    public int bufferSize = -1;

    /**
     * On any setup failure the constructor logs and returns early with audioRecord null, so a
     * later stop(true) does not block.
     */
    public AudioRecorder(final Listener listener) {
        Logger.debug(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
        try {
            // Returns a positive size, or a negative code (ERROR or ERROR_BAD_VALUE) when the
            // device cannot support this format; only a positive size goes on.
            bufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            Logger.debug(AdConfig.decodeString("", ""), AdConfig.decodeString("", "") + bufferSize);
            if (bufferSize > 0) {
                // The recorder is published under the lock with notifyAll, so a thread in stop's
                // wait loop sees the new state.
                synchronized (this) {
                    audioRecord = new AudioRecord(
                            MediaRecorder.AudioSource.MIC, 8000,
                            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                            bufferSize);
                    notifyAll();
                }
            } else {
                if (bufferSize == AudioRecord.ERROR) {
                    Logger.warn(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), false);
                } else if (bufferSize == AudioRecord.ERROR_BAD_VALUE) {
                    Logger.warn(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), false);
                }
                // Returning here leaves audioRecord null and recordThread unset.
                return;
            }
        } catch (final Exception e) {
            Logger.error(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), e, true);
            // If the query or the constructor throws, audioRecord remains null, so waiters in stop
            // are not left blocked.
            return;
        }

        synchronized (this) {
            // A recorder the platform could not initialise holds native resources anyway, so it is
            // released and nulled, and waiters are woken before giving up.
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                Logger.warn(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), false);
                audioRecord.release();
                audioRecord = null;
                notifyAll();
                return;
            }
            Logger.debug(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
        }

        // Holds bufferSize samples, matching the count asked of each read.
        final short[] buffer = new short[bufferSize];
        // Capture starts before the thread object exists, so the first read finds data already
        // flowing.
        audioRecord.startRecording();

        // Recording loop; reports the mean absolute amplitude of each read
        recordThread = new Thread() {
            @Override
            public void run() {
                while (running) {
                    try {
                        // Blocks until samples arrive; returns how many shorts were read, or a
                        // negative error code.
                        final int count = audioRecord.read(buffer, 0, bufferSize);
                        if (count > 0) {
                            // For samples 100, -200, 300, -400: sum = 1000, count = 4, so the
                            // level reported is 250.
                            int sum = 0;
                            int max = 0;
                            for (int i = 0; i < count; ++i) {
                                final int amplitude = Math.abs(buffer[i]);
                                sum += amplitude;
                                max = Math.max(max, amplitude);
                            }
                            // count is above zero on this branch, so the division is defined; the
                            // listener given to the constructor is cast to
                            // CameraEngine.LevelListener and must implement it.
                            final int avg = sum / count;
                            ((CameraEngine.LevelListener) listener).onLevelChanged(avg);
                        } else {
                            // Reached for a zero count or a negative error code; either way the
                            // loop keeps going.
                            Logger.debug(AdConfig.decodeString("", ""), AdConfig.decodeString("", "") + count);
                            if (count == AudioRecord.ERROR_BAD_VALUE) {
                                Logger.warn(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), false);
                            } else if (count == AudioRecord.ERROR_INVALID_OPERATION) {
                                Logger.warn(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), false);
                            }
                        }
                    } catch (final Exception e) {
                        // The exception is caught inside the loop, so a failed read does not end
                        // recording; only running = false does.
                        Logger.error(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), e, true);
                    }
                }

                Logger.debug(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));

                // Release and null happen under the outer instance's lock, and notifyAll wakes any
                // stop(true) caller waiting for audioRecord to become null.
                synchronized (AudioRecorder.this) {
                    Logger.debug(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
                    audioRecord.release();
                    audioRecord = null;
                    AudioRecorder.this.notifyAll();
                }
            }
        };
    }

    /**
     * Sets running to false; with wait true it holds the monitor and blocks until the reading
     * thread, or a failed setup, has left audioRecord null.
     */
    public void stop(final boolean wait) {
        androidx.fragment.app.z_2.f("", "",
                android.support.v4.media.c_2.f("", "", TAG), wait, TAG);
        running = false;
        recordThread = null;
        if (wait) {
            Logger.debug(TAG, AdConfig.decodeString("", ""));
            synchronized (this) {
                // Looping on the condition rather than waiting once guards against spurious
                // wakeups; an interrupt is only logged and the wait resumes.
                while (audioRecord != null) {
                    Logger.debug(TAG, AdConfig.decodeString("", ""));
                    try {
                        wait();
                    } catch (final InterruptedException e) {
                        Logger.error(TAG, AdConfig.decodeString("", ""), e, true);
                    }
                }
            }
            Logger.debug(TAG, AdConfig.decodeString("", ""));
        }
    }

    // Marker type; the recorder passes levels to an AudioLevelHandler
    public interface Listener {
    }
}
