package app.camera3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCamera;

import app.ads.AdConfig;
import app.device.ConfigManager;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.main.CameraScreen;

// The sound shutter: the microphone's loudness goes to the trigger; a loud clap (a rise and fall
// above the sensitivity's threshold) takes a picture, a quiet sound does not.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioRecorderTest.JpegCamera.class)
public class AudioRecorderTest {
    static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, 1, 2, (byte) 0xFF, (byte) 0xD9};

    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        static int shots;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            shots++;
        }
    }

    LevelTracker trigger;
    AudioRecorder recorder;

    @Before
    public void openCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, AdConfig.decodeString("", ""));
        CameraScreen.addCameras();
        CameraActivity activity = CameraScreen.startAfterChecks();
        CameraScreen.openPreview(activity);
        // what opening the camera wrote under the hidden (empty) keys goes: no timer, one picture a press
        ConfigManager.getDefault().prefs.edit().clear().commit();
        JpegCamera.shots = 0;
        // as CameraPresenter.onStart does with the sensitivity setting: level 3 takes the first default threshold
        trigger = new LevelTracker(activity.moduleManager);
        trigger.threshold_value = 40;
    }

    @After
    public void stopRecorder() {
        if (recorder != null) {
            recorder.stop(true);
        }
        ShadowAudioRecord.clearSource();
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // The microphone gives the level `peak` for one read among quiet reads of level 10.
    void listen(int peak) throws Exception {
        final int[] reads = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                int level = reads[0]++ == 5 ? peak : 10;
                for (int i = 0; i < sizeInShorts; i++) {
                    audioData[offsetInShorts + i] = (short) (i % 2 == 0 ? level : -level);
                }
                try {
                    Thread.sleep(5);
                } catch (InterruptedException ignored) {
                }
                return sizeInShorts;
            }
        });
        recorder = new AudioRecorder(trigger);
        recorder.recordThread.start();
        settle();
    }

    @Test
    public void aLoudSampleTakesAPicture() throws Exception {
        listen(200);
        assertEquals(1, JpegCamera.shots);
    }

    @Test
    public void aQuietSampleDoesNot() throws Exception {
        listen(40);
        assertEquals(0, JpegCamera.shots);
    }
}
