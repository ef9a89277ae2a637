/*
 * Robolectric tests for the VideoSaveActivity trim-and-save screen, run on a 64-byte file. The
 * shadow media player reports that file as 10 s long, and the shadow metadata retriever supplies
 * frames for it. setUp starts the screen with the file's path under "video_path", runs the main
 * looper for 300 ms and draws the waveform view once. tearDown clears the shadows' static tables
 * so each test registers its own. Tests drag the markers with touch events, play, save or go back,
 * then read the screen's fields.
 */
package com.video.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import galdator.hd.camera.R;

@RunWith(RobolectricTestRunner.class)
public class VideoSaveActivityTest {
    /**
     * Clip length in milliseconds; the frame and track times below use it in microseconds.
     */
    private static final int DURATION_MS = 10_000;

    private File video;
    private ActivityController<VideoSaveActivity> controller;
    private VideoSaveActivity activity;

    @Before
    public void setUp() throws IOException {
        video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[64]);
        }
        String path = video.getAbsolutePath();
        // MediaInfo takes the clip's duration and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path),
                new ShadowMediaPlayer.MediaInfo(DURATION_MS, 0));
        // One frame every 3 s, and the closing frame the screen asks for.
        for (long timeUs : new long[]{0, 3_000_000, 6_000_000, 9_000_000, DURATION_MS * 1000L}) {
            // Frames are registered by exact time, each a 16 x 9 bitmap.
            ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(path), timeUs,
                    Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoSaveActivity.class)
                .putExtra("video_path", path);
        controller = Robolectric.buildActivity(VideoSaveActivity.class, intent).setup();
        activity = controller.get();
        // 300 ms of looper time lets the work the screen posts while starting run before any test
        // reads its fields.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        activity.waveformView.draw(new Canvas());
    }

    @After
    public void tearDown() {
        ShadowMediaPlayer.resetStaticState();
        ShadowMediaMetadataRetriever.reset();
        ShadowMediaExtractor.reset();
    }

    @SuppressWarnings("unchecked")
    private List<Bitmap> strip() throws Exception {
        // The strip's list is private to the waveform view and is read by reflection; it can be
        // null before extraction starts, which the polling loop allows.
        Field field = activity.waveformView.getClass().getDeclaredField("bitmaps");
        field.setAccessible(true);
        return (List<Bitmap>) field.get(activity.waveformView);
    }

    private void drag(android.view.View marker, float from, float to) {
        long now = SystemClock.uptimeMillis();
        // Down, one move and up, all at y = 5: the marker moves by to - from, which is what the
        // tests check, and idling then runs any updates the move posted.
        marker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, 5, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, to, 5, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, to, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensTheVideoWithItsStripAndMarkers() throws Exception {
        assertTrue(activity.waveformView.initialized);
        assertEquals(DURATION_MS, activity.waveformView.duration);
        // 10 s at 44100 / 1024 pixels a second; the first selection is the whole clip (under 15 s).
        assertEquals(431, activity.maxViewStart);
        assertEquals(0, activity.startPos);
        assertEquals(activity.maxViewStart, activity.endPos);
        assertEquals(1f, activity.startMarker.getAlpha(), 0f);
        assertEquals(1f, activity.endMarker.getAlpha(), 0f);
        assertEquals(1, activity.videoContainer.getChildCount());

        // The strip fills without the main looper being idled, so it is polled in real time for up
        // to 5 s.
        long deadline = System.currentTimeMillis() + 5000;
        while ((strip() == null || strip().size() < 5) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        // Frames at 0, 3, 6 and 9 s, then the closing frame.
        assertEquals(5, strip().size());
        // Each strip frame is sized to the view's image width.
        assertEquals(activity.waveformView.getImageWidth(), strip().get(0).getWidth());
    }

    @Test
    public void movingTheMarkersSetsTheTrimRange() {
        // 2 s is 86 pixels: each edge moves by the distance dragged, the way it is dragged.
        drag(activity.startMarker, 10, 96);
        // 96 - 10 = 86 px, which formatTime shows as 2.0 s.
        assertEquals(86, activity.startPos);
        assertEquals("02.0", activity.formatTime(activity.startPos));
        assertEquals(activity.startPos, activity.waveformView.selectionStart);
        assertEquals(activity.maxViewStart, activity.endPos);
        drag(activity.endMarker, 200, 114);
        // From 200 to 114 is 86 px to the left, so the end sits 86 px before the clip's end.
        assertEquals(activity.maxViewStart - 86, activity.endPos);

        // Dragging past either end keeps the edge on the clip.
        drag(activity.endMarker, 10, -5000);
        // A drag of -5010 px would put the end far below 0; it stops at 0, and the waveform's
        // selection follows it.
        assertEquals(0, activity.endPos);
        assertEquals(0, activity.waveformView.selectionEnd);
        assertFalse(activity.isDragging);
    }

    /** The display's frames: the host draws no views, so each 100 ms frame draws the strip (as setUp draws the first). */
    private void play(int ms) {
        for (int t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            activity.waveformView.draw(new Canvas());
        }
    }

    @Test
    public void playbackMovesThePlayheadAndStopsAtTheEndMarker() {
        drag(activity.endMarker, 400, 55);
        // 400 to 55 is 345 px left of 431, which leaves the end at 86 px, 2 s into the clip.
        assertEquals(86, activity.endPos);
        activity.findViewById(R.id.play).performClick();
        play(1000);
        assertTrue(activity.isPlaying);
        int halfway = activity.waveformView.getPlaybackPos();
        // One second in, the playhead should be near 43 px; the range 30 to 70 allows for frame
        // timing.
        assertTrue(String.valueOf(halfway), halfway > 30 && halfway < 70);

        play(1500);
        // By 2.5 s the playhead has passed the 2 s end marker, so playback has stopped and the
        // playhead sits at the marker, within 3 px.
        assertFalse(activity.isPlaying);
        assertFalse(activity.player.f());
        assertEquals(86, activity.waveformView.getPlaybackPos(), 3);
    }

    @Test
    public void exportStopsWhereTheHostRefusesTheCropFile() {
        String path = video.getAbsolutePath();
        // One 320 x 240 AVC track of 10 s at 30 fps lets the export read the clip before it
        // reaches the muxer.
        MediaFormat videoFormat = MediaFormat.createVideoFormat("video/avc", 320, 240);
        videoFormat.setInteger("frame-rate", 30);
        videoFormat.setLong("durationUs", DURATION_MS * 1000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), videoFormat, new byte[16]);
        // The crop file's name is taken, so the muxer cannot open it.
        File crop = new File(path.replace(".mp4", "_crop.mp4"));
        assertTrue(crop.mkdir());
        // A 50 px move of the start makes the save a real trim.
        drag(activity.startMarker, 10, 60);

        activity.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The crop path is the source path with ".mp4" turned into "_crop.mp4".
        assertEquals(crop.getAbsolutePath(), activity.cropPath);
        assertTrue(crop.isDirectory());
        // The export ends as failed: the screen stays, and another save may begin.
        assertFalse(activity.isSaving);
        assertFalse(activity.isFinishing());
        // A failed export leaves the source file in place.
        assertTrue(video.exists());
    }

    @Test
    public void aClipWithoutMp4InItsNameIsCutToAFileOfItsOwn() throws IOException {
        File clip = new File(video.getParentFile(), "clip.MOV");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[64]);
        }
        // ".MOV" holds no ".mp4" to replace, yet the crop path must still differ from the clip's
        // own, and the clip must keep its 64 bytes.
        activity.videoPath = clip.getAbsolutePath();

        activity.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotEquals(clip.getAbsolutePath(), activity.cropPath);
        assertEquals(64, clip.length());
    }

    @Test
    public void saveBeforeTheStripIsReadyStartsNoExport() {
        // With the flag cleared, the save click has to return without starting anything.
        activity.waveformView.initialized = false;

        activity.findViewById(R.id.btn_save).performClick();

        assertFalse(activity.isSaving);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backAsksAndOkDeletesTheVideo() {
        activity.onBackPressed();
        // Back only asks: the dialog is up, and the file stays until the positive button is
        // pressed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(video.exists());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming deletes the recorded video and finishes the screen.
        assertFalse(video.exists());
        assertTrue(activity.isFinishing());
    }
}
