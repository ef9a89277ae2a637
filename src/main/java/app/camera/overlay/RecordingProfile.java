/*
 * Holds every setting needed to configure a MediaRecorder and applies them all in one call. The
 * CamcorderProfile constructor copies the profile's values and fixes the sources to camcorder
 * audio and camera video. The no-argument constructor leaves every number at zero and both flags
 * false. applyTo drops audio for good if the audio source is refused.
 */
package app.camera.overlay;

import android.media.CamcorderProfile;
import android.media.MediaRecorder;

// 录制属性
public class RecordingProfile {
    public int audioSource;
    public int videoSource;
    public int outputFormat;
    public String outputPath;

    public int audioCodec;
    public int audioChannels;
    public int audioBitRate;
    public int audioSampleRate;

    public int videoCodec;
    public int videoFrameRate;
    /**
     * Starts equal to videoFrameRate. A different value makes applyTo call setCaptureRate, as for
     * time-lapse capture.
     */
    public double captureRate;
    public int videoBitRate;
    public int videoFrameHeight;
    public int videoFrameWidth;

    /**
     * Cleared by applyTo if setAudioSource throws, so this object keeps recording video only from
     * then on.
     */
    public boolean audioEnabled;
    public boolean useSecondaryCodec;
    public static final String TAG = app.ads.AdConfig.decodeString("", "");

    public RecordingProfile() {
        this.outputPath = app.ads.AdConfig.decodeString("", "");
    }

    public RecordingProfile(CamcorderProfile profile) {
        this.outputPath = app.ads.AdConfig.decodeString("", "");
        this.audioEnabled = true;
        this.useSecondaryCodec = false;
        this.audioSource = MediaRecorder.AudioSource.CAMCORDER;
        this.audioCodec = profile.audioCodec;
        this.audioChannels = profile.audioChannels;
        this.audioBitRate = profile.audioBitRate;
        this.audioSampleRate = profile.audioSampleRate;
        this.outputFormat = profile.fileFormat;
        this.videoSource = MediaRecorder.VideoSource.CAMERA;
        this.videoCodec = profile.videoCodec;
        int videoFrameRate = profile.videoFrameRate;
        this.videoFrameRate = videoFrameRate;
        // Because the capture rate starts equal to the frame rate, applyTo skips setCaptureRate
        // until it is changed.
        this.captureRate = videoFrameRate;
        this.videoBitRate = profile.videoBitRate;
        this.videoFrameHeight = profile.videoFrameHeight;
        this.videoFrameWidth = profile.videoFrameWidth;
    }

    public void applyTo(MediaRecorder recorder) {
        logging.Logger.debug(TAG, (app.ads.AdConfig.decodeString("", "")) + recorder);
        // Sources must be set before setOutputFormat, and audio encoder settings are only valid
        // after an audio source is set, so this comes first.
        if (this.audioEnabled) {
            logging.Logger.debug(TAG, (app.ads.AdConfig.decodeString("", "")));
            try {
                recorder.setAudioSource(this.audioSource);
            } catch (Exception e) {
                logging.Logger.error(TAG, app.ads.AdConfig.decodeString("", ""), e, true);
                // This falls back to video-only instead of failing the whole setup. The audio
                // block further down checks the flag again and skips all four audio calls.
                this.audioEnabled = false;
            }
        }
        // The order follows the MediaRecorder state machine: sources, then output format, then
        // rates, size and encoders. Calling them out of order throws IllegalStateException.
        recorder.setVideoSource(this.videoSource);
        recorder.setOutputFormat(this.outputFormat);
        recorder.setVideoFrameRate(this.videoFrameRate);
        // Example: a 30 fps profile with captureRate 30.0 skips this call, while captureRate 1.0
        // captures one frame a second for 30 fps playback.
        if (this.captureRate != (double) this.videoFrameRate) {
            logging.Logger.debug(TAG, app.ads.AdConfig.decodeString("", ""));
            recorder.setCaptureRate(this.captureRate);
        }
        recorder.setVideoSize(this.videoFrameWidth, this.videoFrameHeight);
        recorder.setVideoEncodingBitRate(this.videoBitRate);
        recorder.setVideoEncoder(this.videoCodec);
        if (this.audioEnabled) {
            recorder.setAudioEncodingBitRate(this.audioBitRate);
            recorder.setAudioChannels(this.audioChannels);
            recorder.setAudioSamplingRate(this.audioSampleRate);
            recorder.setAudioEncoder(this.audioCodec);
        }
        logging.Logger.debug(TAG, (app.ads.AdConfig.decodeString("", "")) + recorder);
    }

    @Override
    public String toString() {
        java.lang.StringBuilder stringBuilder = new java.lang.StringBuilder();
        stringBuilder.append(app.ads.AdConfig.decodeString("", ""));
        com.google.android.gms.internal.ads.a_2.g(stringBuilder, this.audioSource, "", "");
        com.google.android.gms.internal.ads.a_2.g(stringBuilder, this.videoSource, "", "");
        com.google.android.gms.internal.ads.a_2.g(stringBuilder, this.outputFormat, "", "");
        // outputPath and captureRate are appended directly, unlike the int fields around them.
        stringBuilder.append(this.outputPath);
        stringBuilder.append(app.ads.AdConfig.decodeString("", ""));
        com.google.android.gms.internal.ads.a_2.g(stringBuilder, this.audioCodec, "", "");
        com.google.android.gms.internal.ads.a_2.g(stringBuilder, this.audioChannels, "", "");
        com.google.android.gms.internal.ads.a_2.g(stringBuilder, this.audioBitRate, "", "");
        com.google.android.gms.internal.ads.a_2.g(stringBuilder, this.audioSampleRate, "", "");
        com.google.android.gms.internal.ads.a_2.g(stringBuilder, this.videoCodec, "", "");
        com.google.android.gms.internal.ads.a_2.g(stringBuilder, this.videoFrameRate, "", "");
        stringBuilder.append(this.captureRate);
        stringBuilder.append(app.ads.AdConfig.decodeString("", ""));
        com.google.android.gms.internal.ads.a_2.g(stringBuilder, this.videoBitRate, "", "");
        com.google.android.gms.internal.ads.a_2.g(stringBuilder, this.videoFrameWidth, "", "");
        return stringBuilder.append(this.videoFrameHeight).toString();
    }
}
