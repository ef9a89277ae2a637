package app.camera.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.content.ContentValues;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.ads.AdConfig;
import app.callbacks.FetchStatusHandler;
import app.callbacks.UpdateStatusHandler;
import app.camera.module.SquareVideoModule;
import app.camera3.AdjustOptions;
import app.camera3.AdjustOptionsTest;
import app.camera3.LocationTracker;
import app.camera3.RecordingWriterTask;
import app.device.ConfigManager;
import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.main.CameraScreen;
import lib.commons.utils.Callbacks;
import lib.commons.utils.ThreadUtils;

import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

// Video on the camera screen through its application side: kept and registered, pauses left out, a recorder
// error reported, the time limit kept; a started recording runs the subtitle writer and the battery check.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AspectRatioHelperTest.NoToastView.class, instrumentedPackages = "app.device")
public class VideoRecordingTest {
    CameraActivity activity;
    AspectRatioHelper engine;

    @Before
    public void openCameraScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, AdConfig.decodeString("", ""));
        Robolectric.setupContentProvider(AdjustOptionsTest.Media.class, MediaStore.AUTHORITY);
        CameraScreen.addCameras();
        activity = CameraScreen.startAfterChecks();
        CameraScreen.openPreview(activity);
        engine = activity.moduleManager.engine;
        engine.isVideoMode = true;
    }

    static boolean isVideoEntry(Uri uri) {
        return uri != null && uri.toString().startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/");
    }

    ShadowMediaRecorder startVideo() {
        // every hidden settings key is the one empty key here: what the screen wrote under it goes
        ConfigManager.getDefault().prefs.edit().clear().commit();
        engine.takePicture(false, true, true);
        CameraScreen.settle();
        assertTrue(engine.isRecording());
        assertFalse(activity.modulePicker.isEnabled());
        ShadowMediaRecorder recorder = shadowOf(engine.mediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        return recorder;
    }

    void stopVideo() {
        engine.takePicture(false, true, true);
        CameraScreen.settle();
        assertFalse(engine.isRecording());
        assertTrue(activity.modulePicker.isEnabled());
        assertTrue(isVideoEntry(engine.lastVideoUri));
    }

    // The recorder writes into a pending entry of the camera folder in the media store, published at the stop.
    @Test
    public void videoIsRecordedKeptAndRegistered() {
        startVideo();
        Uri entry = engine.currentOutput.uri;
        assertTrue(isVideoEntry(entry));
        ContentValues row = AdjustOptionsTest.Media.rows.get(0);
        assertTrue(row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("VID_\\d{8}_\\d{6}\\.mp4"));
        assertEquals(Environment.DIRECTORY_DCIM + "/Camera", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertTrue(engine.getRecordingDuration() >= 0L);

        stopVideo();
        assertEquals(entry, engine.lastVideoUri);
    }

    // Pause and resume as the controller's shutter runs them in the video module.
    @Test
    public void pausedTimeIsLeftOutAndTheVideoIsKeptAfterResume() throws Exception {
        startVideo();
        Boolean[] shown = new Boolean[1];
        Callbacks.Callback<Boolean> ui = result -> shown[0] = result;

        PauseRecordingTask pause = new PauseRecordingTask(engine.taskRunner, engine.mediaRecorder, new FetchStatusHandler(engine, ui));
        ThreadUtils.execute(pause, 10);
        engine.taskRunner.tasks.put(6, pause);
        CameraScreen.settle();
        assertTrue(engine.isRecordingPaused());
        assertEquals(Boolean.TRUE, shown[0]);
        long atPause = engine.getRecordingDuration();
        Thread.sleep(300);
        assertEquals(atPause, engine.getRecordingDuration());

        ResumeRecordingTask resume = new ResumeRecordingTask(engine.taskRunner, engine.mediaRecorder, new UpdateStatusHandler(engine, ui));
        ThreadUtils.execute(resume, 10);
        engine.taskRunner.tasks.put(5, resume);
        CameraScreen.settle();
        assertFalse(engine.isRecordingPaused());
        assertTrue(engine.getRecordingDuration() >= atPause);

        stopVideo();
    }

    @Test
    public void recorderErrorIsReportedAndTheScreenRecovers() {
        ShadowMediaRecorder recorder = startVideo();
        recorder.getErrorListener().onError(engine.mediaRecorder, MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN, 0);
        CameraScreen.settle();

        assertEquals(activity.getString(R.string.video_error_unknown), ShadowToast.getTextOfLatestToast());
        assertFalse(engine.isRecording());
        assertTrue(activity.modulePicker.isEnabled());

        startVideo();
    }

    // The recorder's info listener (RecorderInfoListener -> CaptureCommandRunnable) ends the recording at its time
    // limit (800, through CloseCameraTask) and at its file size limit (801): kept, registered, the user told why.
    @Test
    public void recordingStopsAtItsTimeAndFileSizeLimits() {
        engine.maxDurationSeconds = 15;
        ShadowMediaRecorder recorder = startVideo();
        assertEquals(15000, recorder.getMaxDuration());

        recorder.getInfoListener().onInfo(engine.mediaRecorder, MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, 0);
        CameraScreen.settle();

        assertFalse(engine.isRecording());
        assertTrue(isVideoEntry(engine.lastVideoUri));
        assertEquals(0, engine.maxDurationSeconds);
        assertEquals(activity.getString(R.string.video_max_duration_reached), ShadowToast.getTextOfLatestToast());

        engine.lastVideoUri = null;
        recorder = startVideo();
        recorder.getInfoListener().onInfo(engine.mediaRecorder, MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED, 0);
        CameraScreen.settle();
        assertFalse(engine.isRecording());
        assertTrue(isVideoEntry(engine.lastVideoUri));
        assertEquals(activity.getString(R.string.video_max_filesize_reached), ShadowToast.getTextOfLatestToast());
    }

    // A camera device error closes the camera; the recording on it ends as an error (RecordingErrorHandler), not kept.
    @Test
    public void deviceErrorEndsTheRecording() {
        startVideo();
        Camera.ErrorCallback onError = ReflectionHelpers.getField(engine.cameraDevice.camera, "mErrorCallback");
        onError.onError(Camera.CAMERA_ERROR_SERVER_DIED, engine.cameraDevice.camera);
        CameraScreen.settle();

        assertNull(engine.cameraDevice);
        assertFalse(engine.isRecording());
        assertNull(engine.lastVideoUri);
        assertTrue(activity.moduleManager.cameraModule.hasError);
    }

    // The stored video quality's profile sets the size; the square module records the camera's square size.
    @Test
    public void storedQualityAndTheSquareModuleSetTheVideoSize() {
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, profile(CamcorderProfile.QUALITY_1080P, 1920, 1080));
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_720P, profile(CamcorderProfile.QUALITY_720P, 1280, 720));
        engine.cameraDevice.getParameters().set("video-size-values", "1920x1080,1280x720,1080x1080,640x480");
        ConfigManager.getDefault().prefs.edit().clear().commit();
        activity.moduleManager.cameraModule.setVideoQuality(String.valueOf(CamcorderProfile.QUALITY_720P));
        engine.takePicture(false, true, true);
        CameraScreen.settle();
        assertEquals(1280, shadowOf(engine.mediaRecorder).getVideoWidth());
        assertEquals(720, shadowOf(engine.mediaRecorder).getVideoHeight());
        stopVideo();

        // initMode picks the module by its hidden name (empty here): the test makes it as initMode does
        activity.moduleManager.currentModePanel = new SquareVideoModule(activity.moduleManager, activity.moduleManager.contentContainer);
        startVideo();
        assertEquals(1080, shadowOf(engine.mediaRecorder).getVideoWidth());
        assertEquals(1080, shadowOf(engine.mediaRecorder).getVideoHeight());
    }

    static CamcorderProfile profile(int quality, int width, int height) {
        return ShadowCamcorderProfile.createProfile(0, quality, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
                8000000, 30, width, height, MediaRecorder.AudioEncoder.AAC, 128000, 44100, 1);
    }

    // The subtitle mode and the battery-check switch are hidden keys, here the one empty key left empty: both run.
    // The subtitles go into the media store beside the video.
    @Test
    public void startedRecordingRunsTheSubtitleWriterAndTheBatteryCheck() {
        AdjustOptions options = activity.moduleManager.cameraModule;
        startVideo();
        RecordingWriterTask writer = (RecordingWriterTask) options.recordingWriterTask;
        assertNotNull(writer);
        assertNotNull(engine.batteryCheckTask);
        assertEquals(engine.currentOutput.uri, options.videoUri);
        assertEquals(2, AdjustOptionsTest.Media.files.size());
        assertNotNull(writer.outputUri);

        stopVideo();
        assertNull(options.recordingWriterTask);
        assertNull(engine.batteryCheckTask);
    }

    // A geocoder that finds one address anywhere (the host has no geocoding service)
    @Implements(Geocoder.class)
    public static class OneAddress {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "5 Avenue Anatole France");
            return Collections.singletonList(address);
        }
    }

    // The subtitle file takes the video's name cut at its extension only. With an address found and the
    // address-and-position option on, both lines go in.
    @Test
    @Config(shadows = OneAddress.class)
    public void subtitlesAreNamedAfterTheVideoAndHoldTheAddressAndThePosition() throws Exception {
        AdjustOptions options = activity.moduleManager.cameraModule;
        RecordingWriterTask unused = new RecordingWriterTask(options, "", "", false, false, "", "", "", 3);
        assertEquals("/storage/my.videos/VID_1", unused.toFileBaseName("/storage/my.videos/VID_1.mp4"));

        startVideo();
        Location place = new Location("gps");
        place.setLatitude(48.85837);
        place.setLongitude(2.29448);
        LocationTracker tracker = options.locationTracker;
        tracker.listeners = new LocationTracker.GpsListener[]{tracker.new GpsListener()};
        tracker.listeners[0].location = place;
        // the location switch is a hidden key, the one empty key here
        ConfigManager.getDefault().prefs.edit().putBoolean("", true).commit();
        RecordingWriterTask writer = new RecordingWriterTask(options, "", "", true, true, "", "", "compass", 3);
        writer.run();
        writer.cancel();
        String lines = new String(Files.readAllBytes(AdjustOptionsTest.Media.files.get(AdjustOptionsTest.Media.files.size() - 1).toPath()));
        assertTrue(lines, lines.contains("5 Avenue Anatole France\n48.85837, 2.29448\n"));
        stopVideo();
    }

    // A microphone that can't be had leaves the sound out: no audio settings follow on the recorder.
    @Test
    public void aRefusedMicrophoneLeavesTheSoundOut() {
        RecordingProfile settings = new RecordingProfile(profile(CamcorderProfile.QUALITY_720P, 1280, 720));
        MediaRecorder recorder = new MediaRecorder() {
            @Override
            public void setAudioSource(int audioSource) {
                throw new IllegalStateException("microphone in use");
            }
        };
        settings.applyTo(recorder);
        assertFalse(settings.audioEnabled);
        assertNotEquals(MediaRecorder.AudioEncoder.AAC, shadowOf(recorder).getAudioEncoder());
    }
}
