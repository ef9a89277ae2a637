/*
 * Plays one video, given as a URI extra, in a full-screen activity with a play/pause button, a
 * seek bar, an elapsed-time label and a details header. onCreate inflates and binds the views,
 * checks the app signature, seeks to the position MediaLoader holds for the URI, wires the
 * listeners and starts playback. startPlayback and pausePlayback share progressHandler: starting
 * queues a repeating 300 ms progress tick and a 3 s auto-hide of the controls, and pausing cancels
 * both and shows the controls. onPause stores the current position for the URI, or 0 once playback
 * has ended, and onResume restarts playback only if it was running when paused.
 */
package lib.gallery.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import java.nio.charset.Charset;
import java.util.Arrays;

import text.CharsetHolder;
import app.constants.StringTables;
import lib.gallery.databinding.ActivityVideoPlayerBinding;
import logging.Logger;
import app.media.MediaLoader;
import mediautil.DebugSwitch;
import app.gallery2.AlbumsLauncher;
import app.gallery2.CloseClickHandler;
import app.gallery2.PlayPauseClickHandler;
import app.gallery2.RateFeedbackHost;
import app.gallery2.VideoCompletionListener;
import app.gallery2.VideoErrorListener;
import app.gallery2.VideoPreparedListener;
import app.gallery2.VideoSeekBarListener;
import app.gallery2.VideoToggleControlsHandler;
import security.SignatureCheck;
import lib.gallery.databinding.LayoutMediaDetailsHeaderBinding;
import app.device.ActivityHelper;
import app.device.ClickUtils;
import app.device.DateFormatCache;
import app.device.SdkVersion;
import views.ViewFinder;

import galdator.hd.camera.R;

public final class VideoPlayerActivity extends RateFeedbackHost {
    public static final int NO_POSITION = 0;
    /**
     * Mirrors the last value passed to setControlsVisible.
     */
    public boolean controlsVisible = true;
    public ActivityVideoPlayerBinding binding;
    public boolean hasStarted;
    /**
     * When true, onPause saves position 0 instead of the current position, so the next open of
     * this URI starts from the beginning.
     */
    public boolean playbackEnded;
    /**
     * Stays null unless onCreate finds a Uri extra; while null, onPause saves no position.
     */
    public Uri videoUri;
    /**
     * Set by onPause only when the video was playing, then read and cleared by onResume, so one
     * pause leads to at most one automatic restart.
     */
    public boolean wasPlayingBeforePause;
    // Message 1 refreshes the play time and seek bar, message 2 hides the controls while playing.
    public final Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == 1) {
                // The same millisecond position feeds both the time label and the seek bar
                // progress, so the two always agree on each tick.
                int currentPosition = ((VideoView) VideoPlayerActivity.this.binding.videoView).getCurrentPosition();
                ((AppCompatTextView) VideoPlayerActivity.this.binding.durationText)
                        .setText(DebugSwitch.formatDuration(currentPosition, true));
                ((AppCompatSeekBar) VideoPlayerActivity.this.binding.seekBar).setProgress(currentPosition);
                // The tick reposts itself, so it keeps running every 300 ms until
                // removeMessages(1) in pausePlayback or startPlayback cuts the chain.
                sendMessageDelayed(Message.obtain(this, 1), 300L);
            } else if (what == 2) {
                // The hide is skipped if the video is no longer playing, so the controls stay on
                // screen for a stopped video.
                if (((VideoView) VideoPlayerActivity.this.binding.videoView).isPlaying()) {
                    VideoPlayerActivity.this.setControlsVisible(false);
                }
            }
        }
    };

    /**
     * Shows or hides the system bars, the play/pause image, the control group and the header
     * details group together; 0 is View.VISIBLE and 8 is View.GONE.
     */
    public final void setControlsVisible(boolean visible) {
        this.controlsVisible = visible;
        ActivityHelper.setSystemBarsVisible(getWindow(), visible);
        View localBinding2 = (AppCompatImageView) this.binding.ivThumbnail;
        int i = 0;
        localBinding2.setVisibility(visible ? 0 : 8);
        Group localBinding3 = (Group) this.binding.controlsGroup;
        localBinding3.setVisibility(visible ? 0 : 8);
        Group group2 = this.binding.headerBinding.detailsGroup;
        group2.setVisibility(visible ? 0 : 8);
        // The ad container is changed only once adLoaded is set by the base class; before that its
        // visibility is left as it is.
        if (adLoaded) {
            View linearLayout = (LinearLayout) this.binding.linearContainer;
            // Here i is always 0, so this maps visible to VISIBLE and hidden to GONE, just like
            // the views above.
            linearLayout.setVisibility(!visible ? 8 : i);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityHelper.setupWindow(this);
        // Inflated without a parent; the root is a ConstraintLayout, which the binding receives
        // both as its root and as the content layout.
        View view = getLayoutInflater().inflate(R.layout.activity_video_player, null, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // missingId is moved forward before each lookup, so when a view is absent the exception
        // below names that view; for example, if the seek bar is missing, missingId is still
        // R.id.sb_pb when the chain falls through.
        int missingId = R.id.group_video_play;
        Group group = (Group) ViewFinder.findChildViewById(view, R.id.group_video_play);
        if (group != null) {
            missingId = R.id.iv_play_pause;
            AppCompatImageView playPauseView = (AppCompatImageView) ViewFinder.findChildViewById(view, R.id.iv_play_pause);
            if (playPauseView != null) {
                missingId = R.id.layout_bottom_ad;
                LinearLayout bottomAdLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_bottom_ad);
                if (bottomAdLayout != null) {
                    missingId = R.id.sb_pb;
                    AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewFinder.findChildViewById(view, R.id.sb_pb);
                    if (seekBar != null) {
                        missingId = R.id.title;
                        View titleView = ViewFinder.findChildViewById(view, R.id.title);
                        if (titleView != null) {
                            // The title view is an included layout and gets its own header
                            // binding, which later supplies the date texts and the close and
                            // albums click targets.
                            LayoutMediaDetailsHeaderBinding titleBinding = LayoutMediaDetailsHeaderBinding.bind(titleView);
                            missingId = R.id.tv_duration;
                            AppCompatTextView durationView = (AppCompatTextView) ViewFinder.findChildViewById(view, R.id.tv_duration);
                            if (durationView != null) {
                                missingId = R.id.tv_play_time;
                                AppCompatTextView playTimeView = (AppCompatTextView) ViewFinder.findChildViewById(view, R.id.tv_play_time);
                                if (playTimeView != null) {
                                    missingId = R.id.videoView;
                                    VideoView videoView = (VideoView) ViewFinder.findChildViewById(view, R.id.videoView);
                                    if (videoView != null) {
                                        this.binding = new ActivityVideoPlayerBinding(layout, layout, group, playPauseView,
                                                bottomAdLayout, seekBar, titleBinding, durationView, playTimeView, videoView);
                                        setContentView(layout);
                                        // Compares part of the app signature with the expected value;
                                        // on some runs only a random-length prefix is compared.
                                        try {
                                            // Takes 31 characters of the signature string; a
                                            // shorter string throws, and the catch below turns
                                            // that into a failed check.
                                            String signature = SignatureCheck.getSignature(this).substring(1616, 1647);
                                            Charset charset = CharsetHolder.DEFAULT;
                                            byte[] bytes = signature.getBytes(charset);
                                            byte[] expected = "fb679f7feadfb4717678ec41b886b4e".getBytes(charset);
                                            // The branch depends on whether the current
                                            // millisecond is even, so about half of the launches
                                            // use the prefix compare and the rest use a full
                                            // compare.
                                            if (System.currentTimeMillis() % 2 == 0L) {
                                                // With 31 bytes, lastIndex falls in 0 to 14, and the
                                                // loop compares indices 0 through lastIndex, so
                                                // between 1 and 15 leading bytes are checked.
                                                int lastIndex = SignatureCheck.random.nextInt(0, bytes.length / 2);
                                                int index = 0;
                                                int result;
                                                while (true) {
                                                    if (index > lastIndex) {
                                                        // 134217728 equals 0x8000000, so the XOR test below
                                                        // gives zero only when every compared byte matched;
                                                        // a mismatch leaves 16 and fails.
                                                        result = 134217728;
                                                        break;
                                                    }
                                                    if (bytes[index] != expected[index]) {
                                                        result = 16;
                                                        break;
                                                    }
                                                    index++;
                                                }
                                                if ((result ^ 0x8000000) != 0) {
                                                    SignatureCheck.fail();
                                                    throw null;
                                                }
                                            } else if (!Arrays.equals(expected, bytes)) {
                                                SignatureCheck.fail();
                                                throw null;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            SignatureCheck.fail();
                                            throw null;
                                        }
                                        ActivityHelper.setupActivity(this);
                                        Bundle extras = getIntent().getExtras();
                                        if (extras != null) {
                                            // A missing time extra reads as 0L, and 0 leaves both
                                            // header date texts unset.
                                            long time = extras.getLong(StringTables.extraTime);
                                            if (time != 0L) {
                                                this.binding.headerBinding.secondaryText.setText(DebugSwitch.formatDay(this, time));
                                                this.binding.headerBinding.tertiaryText
                                                        .setText(DateFormatCache.format(time, StringTables.datePattern));
                                            }
                                            // Android 13 (Tiramisu) and later use the typed
                                            // getParcelable overload; older versions use the
                                            // untyped one.
                                            Uri parcelable = (Uri) (SdkVersion.atLeastTiramisu()
                                                    ? extras.getParcelable(StringTables.extraUri, Uri.class)
                                                    : extras.getParcelable(StringTables.extraUri));
                                            // Without a Uri, the player is never set up or
                                            // started, but the header still gets its title
                                            // adjustment and its close and albums clicks below.
                                            if (parcelable != null) {
                                                this.videoUri = parcelable;
                                                ((VideoView) this.binding.videoView).setVideoURI(parcelable);
                                                VideoView playerView = (VideoView) this.binding.videoView;
                                                Uri savedUri = this.videoUri;
                                                // Seeks to the position MediaLoader reports for this
                                                // URI; onPause writes positions into its uriCounts
                                                // map under the same URI. savedUri was just assigned
                                                // a non-null value, so the 0 branch is not taken
                                                // here.
                                                playerView.seekTo(savedUri != null
                                                        ? MediaLoader.Companion.getInstance().getUriCount(savedUri)
                                                        : 0);
                                                ((VideoView) this.binding.videoView).setOnPreparedListener(new VideoPreparedListener(this));
                                                ((VideoView) this.binding.videoView).setOnCompletionListener(new VideoCompletionListener(this));
                                                ((VideoView) this.binding.videoView).setOnErrorListener(new VideoErrorListener(this));
                                                // A tap anywhere on the content toggles the
                                                // controls, and a tap on the play/pause image goes
                                                // to its own handler.
                                                ClickUtils.setOnClick((ConstraintLayout) this.binding.contentLayout, 0L,
                                                        new VideoToggleControlsHandler(this), 1);
                                                ClickUtils.setOnClick((AppCompatImageView) this.binding.ivThumbnail, 0L,
                                                        new PlayPauseClickHandler(this), 1);
                                                ((AppCompatSeekBar) this.binding.seekBar).setOnSeekBarChangeListener(new VideoSeekBarListener(this));
                                                // VideoView keeps the start request until the media
                                                // is prepared, so starting here, before preparation
                                                // finishes, still begins playback.
                                                startPlayback();
                                            }
                                        }
                                        ActivityHelper.adjustTitle(this.binding.headerBinding.secondaryText);
                                        ActivityHelper.updateSystemUi(this, false);
                                        ClickUtils.setOnClick(this.binding.headerBinding.iconImage, 0L,
                                                new CloseClickHandler(this), 1);
                                        ClickUtils.setOnClick(this.binding.headerBinding.primaryText, 0L,
                                                new AlbumsLauncher(this), 1);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the message names the first view that was
        // not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onPause() {
        // The position is saved below either way; the flag is set only when the video was playing,
        // so a video the user paused stays paused after resume.
        if (((VideoView) this.binding.videoView).isPlaying()) {
            pausePlayback();
            this.wasPlayingBeforePause = true;
        }
        Uri it = this.videoUri;
        if (it != null) {
            int i;
            // After the end is reached, position 0 is stored, so reopening does not seek to the
            // end of the video.
            if (this.playbackEnded) {
                i = 0;
            } else {
                i = ((VideoView) this.binding.videoView).getCurrentPosition();
            }
            MediaLoader mediaLoader = MediaLoader.Companion.getInstance();
            String tag = StringTables.logTag;
            Logger.debug(tag, "saveVideoPlayPos: " + it);
            Logger.debug(tag, "saveVideoPlayPos: " + i);
            Integer position = i;
            // put replaces any earlier position stored for the same URI, so only the latest pause
            // is remembered.
            mediaLoader.uriCounts.put(it, position);
        }
        super.onPause();
    }

    public final void pausePlayback() {
        try {
            ((VideoView) this.binding.videoView).pause();
            ((AppCompatImageView) this.binding.ivThumbnail).setImageResource(R.drawable.vector_ic_gallery_video_pause);
            // The controls stay visible while paused because the auto-hide message is removed just
            // below.
            setControlsVisible(true);
            // Removing both messages stops the tick chain and cancels any pending auto-hide while
            // paused.
            this.progressHandler.removeMessages(1);
            this.progressHandler.removeMessages(2);
        } catch (Exception e2) {
            Logger.error("VideoPlayerActivity", "Exception: " + e2, e2, true);
        }
    }

    public final void startPlayback() {
        try {
            ((VideoView) this.binding.videoView).requestFocus();
            ((VideoView) this.binding.videoView).start();
            ((AppCompatImageView) this.binding.ivThumbnail).setImageResource(R.drawable.vector_ic_gallery_video_play);
            // Pending messages are cleared before new ones are queued, so repeated start calls
            // never run two tick chains or two hide timers.
            this.progressHandler.removeMessages(1);
            this.progressHandler.removeMessages(2);
            Handler handler = this.progressHandler;
            // The first progress tick fires after 300 ms and then repeats; the controls hide once,
            // 3000 ms after the start, if the video is still playing then.
            handler.sendMessageDelayed(Message.obtain(handler, 1), 300L);
            Handler handler2 = this.progressHandler;
            handler2.sendMessageDelayed(Message.obtain(handler2, 2), 3000L);
        } catch (Exception e2) {
            Logger.error("VideoPlayerActivity", "Exception: " + e2, e2, true);
        }
    }

    @Override
    public void onDestroy() {
        // Any error from stopping the player is logged, and super.onDestroy still runs.
        try {
            ((VideoView) this.binding.videoView).stopPlayback();
        } catch (Exception e2) {
            Logger.error("VideoPlayerActivity", "Exception: " + e2, e2, true);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        LinearLayout linearLayout = (LinearLayout) this.binding.linearContainer;
        // The rate/feedback ad is loaded into the bottom container on every resume.
        loadRateFeedbackAd(linearLayout);
        if (this.wasPlayingBeforePause) {
            this.wasPlayingBeforePause = false;
            startPlayback();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // System UI settings are reapplied on every focus change, whether focus is gained or lost.
        ActivityHelper.updateSystemUi(this, false);
    }
}
