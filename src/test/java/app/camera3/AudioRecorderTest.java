package app.camera3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCamera;

import app.camera.CameraController;
import app.camera.overlay.AspectRatioHelper;
import app.camera.overlay.AspectRatioHelperTest;
import galdator.hd.camera.main.CameraActivity;
import lib.commons.utils.AppContext;
import lib.commons.utils.ThreadUtils;

// The sound shutter: the microphone's loudness goes to the trigger; a loud clap (a rise and fall
// above the sensitivity's threshold) takes a picture, a quiet sound does not.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioRecorderTest.JpegCamera.class)
public class AudioRecorderTest {
    static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, 1, 2, (byte) 0xFF, (byte) 0xD9};

    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            jpeg.onPictureTaken(JPEG, null);
        }
    }

    AspectRatioHelperTest.Host host;
    LevelTracker trigger;
    AudioRecorder recorder;

    @Before
    public void openCamera() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        AppContext.init(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).get();
        host = new AspectRatioHelperTest.Host(activity);
        host.shutterSound = false;
        AspectRatioHelper engine = new AspectRatioHelper(host, null);
        ThreadUtils.execute(engine.cameraIds.new LoadTask(null));
        settle();
        engine.openCamera();
        settle();

        CameraController controller = Allocation.allocate(CameraController.class);
        Allocation.set(controller, "activity", activity);
        Allocation.set(controller, "engine", engine);
        Allocation.set(controller, "cameraModule", Allocation.allocate(AdjustOptions.class));
        // as CameraPresenter.onStart does with the sensitivity setting: level 3 takes the first default threshold
        trigger = new LevelTracker(controller);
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
        assertArrayEquals(JPEG, host.saved);
    }

    @Test
    public void aQuietSampleDoesNot() throws Exception {
        listen(40);
        assertNull(host.saved);
    }
}
