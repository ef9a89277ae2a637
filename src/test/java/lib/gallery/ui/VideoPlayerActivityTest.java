/*
 * Drives the video player screen through its playback listeners rather than its lifecycle, because
 * onCreate stops at a signature check. openPlayer sets up each activity as a prepared 60-second
 * video. Each test then feeds seek, play/pause and completion events straight into the listener
 * classes and checks the views and the position the shared MediaLoader keeps per Uri. setUp resets
 * that loader and the config prefs, so a saved position carries between two players in one test
 * but not between tests.
 */
package lib.gallery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.constants.StringTables;
import app.gallery2.PlayPauseClickHandler;
import app.gallery2.VideoCompletionListener;
import app.gallery2.VideoPreparedListener;
import app.gallery2.VideoSeekBarListener;
import app.device.ConfigManager;
import app.media.MediaLoader;
import app.media.NoGlShadows;
import lib.commons.utils.AppContext;

@Config(shadows = NoGlShadows.Gles10.class)
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    private static final Uri VIDEO = Uri.parse("content://media/external/video/media/7");

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // Clearing the singleton gives each test a fresh loader, and the resume test reads the
        // saved position back from it.
        MediaLoader.instance = null;
        ConfigManager.getInstance().prefs.edit().clear().commit();
    }

    private VideoPlayerActivity openPlayer() {
        Bundle extras = new Bundle();
        extras.putParcelable(StringTables.extraUri, VIDEO);
        ActivityController<VideoPlayerActivity> controller =
                Robolectric.buildActivity(VideoPlayerActivity.class, new Intent().putExtras(extras));
        // create is expected to throw, yet the activity object stays usable; the steps after the
        // catch stand in for the part of onCreate the exception skips.
        try {
            controller.create();
            fail("the signature check must stop onCreate");
        } catch (SecurityException expected) {
        }
        VideoPlayerActivity activity = controller.get();
        activity.videoUri = VIDEO;
        activity.binding.videoView.setVideoURI(VIDEO);
        // The shadow reports 60 000 ms as the length, which the prepared listener copies into the
        // seek bar max and shows as 01:00.
        shadowOf(activity.binding.videoView).setDuration(60_000);
        new VideoPreparedListener(activity).onPrepared(null);
        return activity;
    }

    @Test
    public void playsSeeksAndFinishesOnCompletion() {
        VideoPlayerActivity activity = openPlayer();
        VideoView video = activity.binding.videoView;
        assertEquals("01:00", activity.binding.currentTimeText.getText().toString());
        assertEquals(60_000, activity.binding.seekBar.getMax());

        activity.startPlayback();
        assertTrue(video.isPlaying());

        // A user-driven change to 5 000 ms seeks the video there and shows it as 00:05.
        new VideoSeekBarListener(activity).onProgressChanged(activity.binding.seekBar, 5_000, true);
        assertEquals(5_000, video.getCurrentPosition());
        assertEquals("00:05", activity.binding.durationText.getText().toString());

        new PlayPauseClickHandler(activity).invoke(activity.binding.ivThumbnail);
        assertFalse(video.isPlaying());

        new VideoCompletionListener(activity).onCompletion(null);
        assertTrue(activity.playbackEnded);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reopeningResumesWhereItPausedButStartsOverAfterTheEnd() {
        VideoPlayerActivity first = openPlayer();
        first.startPlayback();
        new VideoSeekBarListener(first).onProgressChanged(first.binding.seekBar, 12_000, true);
        // onPause stores the current position, 12 000, against the video Uri in the loader.
        first.onPause();
        assertEquals(12_000, MediaLoader.getInstance().getUriCount(VIDEO));

        // This second player shares the loader with the first, so its prepare step restores 12 000
        // to both the video and the seek bar.
        VideoPlayerActivity second = openPlayer();
        assertEquals(12_000, second.binding.videoView.getCurrentPosition());
        assertEquals(12_000, second.binding.seekBar.getProgress());

        // After completion, onPause stores 0 instead of the position, so the next open starts
        // over.
        new VideoCompletionListener(second).onCompletion(null);
        second.onPause();
        assertEquals(0, MediaLoader.getInstance().getUriCount(VIDEO));
    }
}
