/*
 * Screen that plays a recorded video, shows a strip of thumbnails taken from it and lets two
 * draggable markers pick a time range that can be trimmed into a new MP4 file. onCreate builds the
 * views and the player, then loadRunnable retries every 100 ms until the player reports a
 * duration. After that it sizes the strip, sets an initial 0–15 s selection, starts a thread that
 * fills the thumbnail list and attaches a TextureView for output. The selection edges, scroll
 * offset and playhead are kept in pixel units and pushed into the WaveformView and marker layout
 * by refreshDisplay, which each waveform draw calls again while it is still easing or playing.
 * exportClip turns the selection back into microseconds and hands extractors, codecs and a muxer
 * to a ClipExport task.
 */
package com.video.edit;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.video.edit.view.MarkerView;
import com.video.edit.view.WaveformView;

import app.device.ClickUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import m.e.b.b.a0;
import m.e.b.b.e;
import m.e.b.b.l0.c;
import m.e.b.b.m0.k_2;
import m.e.b.b.m0.m_2;
import m.h.a.BackClickListener;
import m.h.a.LeaveCancelListener;
import m.h.a.LeaveConfirmListener;
import m.h.a.PlayClickListener;
import m.h.a.SaveClickListener;
import m.h.a.ShareClickListener;
import m.h.a.m.ClipExport;
import m.h.a.m.ClipExportTask;

import app.device.DensityUtils;

import galdator.hd.camera.R;

/**
 * Also listens to marker drags and waveform draws; most of its state is public and shared between
 * the UI thread, the thumbnail thread and the click listener classes built with this activity.
 */
public class VideoSaveActivity extends ui.dialog.BaseActivity implements MarkerView.MarkerListener, WaveformView.WaveformListener {
    public final static int zeroIndex = 0;

    public TextView infoText;
    public TextView totalText;
    public ImageView playButton;

    /**
     * Set by startPlaybackAt and cleared by pausePlayback; refreshDisplay and onResume read it to
     * decide whether to follow the playhead or resume.
     */
    public boolean isPlaying;
    public a0 player;
    public boolean isReady;
    public WaveformView waveformView;
    public MarkerView startMarker;
    public MarkerView endMarker;
    public Handler uiHandler;
    public String videoPath;
    public String cropPath;
    public Uri videoUri;
    /**
     * Pixel length of the whole clip at the current zoom level, taken from lenByZoomLevel;
     * selection edges and scroll offsets are clamped against it.
     */
    public int maxViewStart;
    /**
     * Filled in waveformDraw with the waveform's measured width, so subtracting half of it from a
     * position centres that position in the visible strip.
     */
    public int markerWidth;
    /**
     * Despite the names, these two hold milliseconds from pixelsToMillisecs: where playback begins
     * and where refreshDisplay stops it.
     */
    public int playStartSample;
    public int playEndSample;
    /**
     * Selection edges in waveform pixels; exportClip converts them to microseconds through
     * formatTime.
     */
    public int startPos;
    public int endPos;
    public int prevStartPos;
    public int prevEndPos;
    /**
     * Current scroll offset of the strip; refreshDisplay moves it one easing step per call toward
     * targetViewStart.
     */
    public int viewStart;
    /**
     * True between markerTouchStart and markerTouchEnd; while set, setViewStart ignores requests
     * and refreshDisplay skips scrolling.
     */
    public boolean isDragging;
    /**
     * Fling speed decayed by refreshDisplay; it scrolls viewStart directly instead of easing
     * toward targetViewStart.
     */
    public int scrollVelocity;
    public long lastPosition;
    public int targetViewStart;
    /**
     * Pixel offsets between a marker's left edge and the selection edge it stands for, used both
     * when placing markers and when reading back a dragged position.
     */
    public int startMarkerMargin;
    public int endMarkerMargin;
    public boolean startMarkerVisible;
    public boolean endMarkerVisible;
    public int selectionWidth;
    public int lastSelectionPos;
    public FrameLayout videoContainer;
    public Surface videoSurface;
    public int frameCount;
    public Handler workHandler;
    public float density;
    public float zoomLevel;
    /**
     * Set at the start of exportClip so a second save tap does nothing while one is in progress.
     */
    public boolean isSaving = false;

    /**
     * Converts a pixel offset to seconds and returns it with two integer digits and one tenth,
     * e.g. 3.456 s gives hundredths 46 and the text "03.4", while 9.996 s rounds to 100
     * hundredths, carries to 10 s and gives "10.0". Returns an empty string until the waveform is
     * initialized.
     */
    public final String formatTime(int pixels) {
        if (waveformView != null && waveformView.initialized) {
            double time = waveformView.pixelsToSeconds(pixels);
            int seconds = (int) time;
            int hundredths = (int) ((time - seconds) * 100 + 0.5);
            if (hundredths >= 100) {
                seconds++;
                hundredths -= 100;
                if (hundredths < 10) {
                    hundredths *= 10;
                }
            }
            return (seconds < 10 ? "0" : "") + seconds + "." + hundredths / 10;
        } else {
            return "";
        }
    }

    /**
     * Reposts itself every 100 ms until the player has a positive duration and player.k is set;
     * only then is the strip measured and output attached, so none of that runs twice.
     */
    public final Runnable loadRunnable = new Runnable() {
        public void run() {
            if (player != null && player.getDuration() > 0
                    && player.k != null) {
                // Thumbnail extraction runs off the UI thread because each getFrameAtTime call
                // decodes a frame.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        long duration = getDurationMs();
                        // Polls every 100 ms until the waveform has been laid out, since each
                        // thumbnail is scaled to the image size it reports.
                        while (waveformView.getImageWidth() == 0
                                && waveformView.getImageHeight() == 0) {
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        //读取视频帧
                        MediaMetadataRetriever retr = new MediaMetadataRetriever();
                        // A content Uri from the intent takes priority; the plain path is used
                        // only when no Uri was given.
                        if (videoUri != null) {
                            retr.setDataSource(VideoSaveActivity.this, videoUri);
                        } else {
                            retr.setDataSource(videoPath);
                        }

                        // The list is handed to the waveform before it is filled, and each added
                        // bitmap is followed by invalidate so thumbnails appear one by one.
                        ArrayList<Bitmap> bitmaps = new ArrayList<>();
                        waveformView.setBitmaps(bitmaps);
                        // One frame per cutTime interval, scaled into an RGB_565 bitmap of the
                        // strip's image size. For a 12000 ms clip and cutTime 5 this takes frames
                        // at 0, 5000 and 10000 ms, ends with tt at 15000 and adds a last frame at
                        // 12000, giving four; a 15000 ms clip ends with tt equal to the duration
                        // and gets three.
                        if (duration >= waveformView.getCutTime() * 1000L) {
                            //将视频按照一定时间切分成相同的片段，每个片段取第一帧
                            long tt=0;
                            for (tt = 0L; tt < duration; tt = (int) (waveformView.getCutTime() * 1000L + tt)) {
                                Bitmap b = retr.getFrameAtTime(tt * 1000);
                                Bitmap bitmap = Bitmap.createBitmap(waveformView.getImageWidth(), waveformView.getImageHeight(), Bitmap.Config.RGB_565);
                                Canvas canvas = new Canvas(bitmap);
                                canvas.drawBitmap(b, new Rect(0, 0, b.getWidth(), b.getHeight()),
                                        new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);

                                bitmaps.add(bitmap);
                                waveformView.invalidate();
                            }
                            if (tt != duration) {
                                Bitmap b = retr.getFrameAtTime(duration * 1000);
                                Bitmap bitmap = Bitmap.createBitmap(waveformView.getImageWidth(), waveformView.getImageHeight(), Bitmap.Config.RGB_565);
                                Canvas canvas = new Canvas(bitmap);
                                canvas.drawBitmap(b, new Rect(0, 0, b.getWidth(), b.getHeight()),
                                        new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);

                                bitmaps.add(bitmap);
                                waveformView.invalidate();
                            }
                        } else {
                            // Clips shorter than one interval get a single thumbnail taken at the
                            // duration.
                            Bitmap b = retr.getFrameAtTime(duration * 1000);
                            Bitmap bitmap = Bitmap.createBitmap(waveformView.getImageWidth(), waveformView.getImageHeight(), Bitmap.Config.RGB_565);
                            Canvas canvas = new Canvas(bitmap);
                            canvas.drawBitmap(b, new Rect(0, 0, b.getWidth(), b.getHeight()),
                                    new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);

                            bitmaps.add(bitmap);
                            waveformView.invalidate();
                        }
                    }
                }.start();

				// Zoom levels depend on the duration, so they must be computed before maxViewStart
				// is read from lenByZoomLevel.
				waveformView.setDuration(getDurationMs());
				waveformView.computeZoomLevels();
				maxViewStart = waveformView.lenByZoomLevel[waveformView.zoomLevel];
                // -1 can never equal a real position, so progressRunnable treats the first
                // positions it sees as changed.
                prevStartPos = -1;
                prevEndPos = -1;
                isDragging = false;
                viewStart = 0;
                targetViewStart = 0;
                scrollVelocity = 0;

				// The initial selection covers the first 15 seconds, cut down to the clip's full
				// length when it is shorter.
				startPos = waveformView.secondsToPixels(0);
				endPos = waveformView.secondsToPixels(15);
                if (endPos > maxViewStart) {
                    endPos = maxViewStart;
                }
                refreshDisplay();

                infoText.setText("00.0");
                totalText.setText(String.format("%s %s" , getString(R.string.totals),
						formatTime(endPos - startPos)));

                // The video view is added only now that the player is ready; the Surface created
                // from its texture is kept in videoSurface so onDestroy can release it.
                TextureView textureView = new TextureView(VideoSaveActivity.this);
                textureView.setKeepScreenOn(true);
                textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                    @Override
                    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                        // Wraps the texture in a Surface and passes it to player.n and player.o in
                        // that order once the texture exists.
                        videoSurface = new Surface(surface);
                        player.n();
                        player.o(videoSurface, false);
                    }

                    @Override
                    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
                    }

                    @Override
                    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                        return false;
                    }

                    @Override
                    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                    }
                });
                videoContainer.addView(textureView);
            } else {
                videoContainer.postDelayed(loadRunnable, 100);
            }
        }
    };

    /**
     * Ticks every 100 ms on uiHandler for the whole life of the activity and shows the playhead
     * time whenever the waveform has one (not -1); onDestroy removes it.
     */
    public final Runnable progressRunnable = new Runnable() {
        public void run() {
            if (startPos != prevStartPos) {
                prevStartPos = startPos;
            }
            if (endPos != prevEndPos) {
                prevEndPos = endPos;
            }
            if (waveformView.getPlaybackPos() != -1) {
                infoText.setText(formatTime(waveformView.getPlaybackPos()));
            }
            uiHandler.postDelayed(progressRunnable, 100);
        }
    };

    /**
     * Order matters: views and listeners are bound before the player is built, and loadRunnable is
     * posted last so it sees both.
     */
    @Override
    public void onCreate(Bundle instanceState) {
        super.onCreate(instanceState);
        setContentView(R.layout.activity_video_save);

        isPlaying = false;
        uiHandler = new Handler();
        uiHandler.postDelayed(progressRunnable, 100);
        workHandler = new Handler();
        isReady = false;

        Intent intent = getIntent();
        // The clip comes either as a content Uri or as a file path; later code falls back from one
        // to the other.
        videoUri = intent.getParcelableExtra("video_uri");
        videoPath = intent.getStringExtra("video_path");

        final DisplayMetrics metrics = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        density = metrics.density;

        // Marker margins are fixed 14 dp and 41 dp converted to pixels, matching the marker
        // drawables' offsets from the edges they mark.
        startMarkerMargin = DensityUtils.dpToPx(14);
        endMarkerMargin = DensityUtils.dpToPx(41);

        videoContainer = findViewById(R.id.video_view);
        playButton = findViewById(R.id.play);
        ClickUtils.setSafeClickListener(playButton, new PlayClickListener(this));
        updatePlayButton();

        waveformView = findViewById(R.id.waveform);
        waveformView.setListener(this);

        maxViewStart = 0;
        prevStartPos = -1;
        prevEndPos = -1;

        if (player != null && player.getDuration() != 0
                && waveformView.duration == 0L) {
            waveformView.setDuration(getDurationMs());
            waveformView.computeZoomLevels();
            maxViewStart = waveformView.lenByZoomLevel[waveformView.zoomLevel];
        }

        startMarker = findViewById(R.id.start_marker);
        startMarker.setListener(this);
        startMarker.setAlpha(1f);
        startMarker.setFocusable(true);
        startMarker.setFocusableInTouchMode(true);
        startMarkerVisible = true;

        endMarker = findViewById(R.id.end_marker);
        endMarker.setListener(this);
        endMarker.setAlpha(1f);
        endMarker.setFocusable(true);
        endMarker.setFocusableInTouchMode(true);
        endMarkerVisible = true;

        infoText = findViewById(R.id.info);
        totalText = findViewById(R.id.total);

        // Builds the player from the letter-named classes, feeding it a media source for the Uri,
        // or for the path parsed as a Uri when no Uri was given.
        if (player == null) {
            Uri uri = videoUri == null ? Uri.parse(videoPath) : videoUri;
            k_2 bandwidthMeter = new k_2();
            m.e.b.b.l0.a.a_2 videoTrackSelectionFactory =
                    new m.e.b.b.l0.a.a_2(bandwidthMeter);
            c trackSelector = new c(videoTrackSelectionFactory);
            e renderersFactory = new e(this);
            m.e.b.b.c loadControl = new m.e.b.b.c();
            player = new a0(renderersFactory, trackSelector, loadControl, null);
            // the version stays "?" when the package info cannot be read
            String versionName = "?";
            try {
                versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
            }
            // The user agent string combines the app version with the platform release and is
            // passed to m_2 along with bandwidthMeter.
            String userAgent = "ExoPlayerTime/" + versionName + " (Linux;Android "
                    + Build.VERSION.RELEASE + ") ExoPlayerLib/2.8.1";
            m_2 proxyFactory = new m_2(this, userAgent, bandwidthMeter);
            m.e.b.b.g0.c extractor = new m.e.b.b.g0.c();
            m.e.b.b.j0.e mediaSource =
                    new m.e.b.b.j0.e(uri, proxyFactory, extractor, -1, null, 1048576, null, null);
            player.c(mediaSource, true, true);
        }

        // Starts the readiness polling that completes setup once the player reports a duration.
        videoContainer.postDelayed(loadRunnable, 100);

        ClickUtils.setSafeClickListener(findViewById(R.id.btn_back), new BackClickListener(this));
        ClickUtils.setSafeClickListener(findViewById(R.id.btn_save), new SaveClickListener(this));
        ClickUtils.setSafeClickListener(findViewById(R.id.btn_share), new ShareClickListener(this));
    }

    /**
     * Releases the player, then the Surface it was given, and stops the progress ticker so it no
     * longer touches the views.
     */
    @Override
    public void onDestroy() {
        logging.Logger.d("VideoSaveActivity", "EditActivity OnDestroy");
        // player.b.b(false) is sent only when player.f() is true, before player.a() is called.
        if (player != null) {
            if (player.f()) {
                player.b.b(false);
            }
            player.a();
        }
        if (videoSurface != null)
            videoSurface.release();
        uiHandler.removeCallbacks(progressRunnable);
        joinThread(null);
        joinThread(null);
        joinThread(null);
        super.onDestroy();
    }

    /**
     * Sends false to player.b.b on every pause, whatever isPlaying says, so the flag still records
     * the intent to play.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (player == null) {
            return;
        }
        player.b.b(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a session that was playing before the pause resumes, since isPlaying survives
        // onPause.
        if (isPlaying && player != null) {
            player.b.b(true);
        }
    }

    /**
     * Synchronized with startPlaybackAt and refreshDisplay so the playing flag and button icon
     * change together.
     */
    public final synchronized void pausePlayback() {
        if (player != null && player.f()) {
            player.b.b(false);
        }
        isPlaying = false;
        updatePlayButton();
    }

    /**
     * Acts as a toggle: a tap while playing pauses and returns.
     */
    public final synchronized void startPlaybackAt(int pixels) {
        if (isPlaying) {
            pausePlayback();
            return;
        }

        if (player == null) {
            return;
        }

        try {
            // The end point depends on where playback starts: before the selection it stops at
            // startPos, past endPos it runs to the clip end, inside it stops at endPos. With
            // startPos 100, endPos 400 and pixels 50, playback stops at the time of pixel 100.
            playStartSample = waveformView.pixelsToMillisecs(pixels);
            if (pixels < startPos) {
                playEndSample = waveformView.pixelsToMillisecs(startPos);
            } else if (pixels > endPos) {
                playEndSample = waveformView.pixelsToMillisecs(maxViewStart);
            } else {
                playEndSample = waveformView.pixelsToMillisecs(endPos);
            }

            isPlaying = true;

			// playStartSample is in milliseconds; refreshDisplay later compares the value from
			// player.m against playEndSample to stop playback.
			player.k(playStartSample);
			player.b.b(true);

            refreshDisplay();
            updatePlayButton();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a ClipExport task for the selected range and posts the video stage to the task's
     * worker; failures while opening sources or codecs release the task and report false to the
     * listener.
     */
    public final void exportClip(ClipExport.Listener listener) {
        if (isSaving || !waveformView.initialized) {
            return;
        }
        isSaving = true;

        int i;

        ClipExport task = new ClipExport();
        task.listener = listener;
        // Passed unchanged to ClipExportTask along with the output size.
        float[] matrix = new float[] {
                1.0f, 0.0f, 0.0f, 0.0f,
                1.0f, 1.0f, 0.0f, 1.0f
        };

        // With only a content Uri, the file path is looked up from the MediaStore DATA column,
        // because MediaExtractor and MediaMuxer below are given a path.
        if (videoPath == null) {
            ContentResolver cr = getContentResolver();
            Cursor cursor = cr.query(videoUri, null, null, null, null);
            if (cursor == null) {
                return;
            } else if (cursor.moveToFirst()) {
                try {
                    videoPath = cursor.getString(cursor
                            .getColumnIndex(MediaStore.Video.Media.DATA));
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            cursor.close();
        }
        if (videoPath == null) {
            isSaving = false;
            return;
        }

        // The output sits next to the source: clip.mp4 becomes clip_crop.mp4, and a name without
        // ".mp4", such as clip.mov, becomes clip.mov_crop.mp4.
        cropPath = videoPath.replace(".mp4", "_crop.mp4");
        if (cropPath.equals(videoPath)) {
            cropPath = videoPath + "_crop.mp4";
        }

        // formatTime gives seconds to a tenth, so "03.4" becomes 3,400,000 microseconds; the
        // initialized check above keeps formatTime from returning an empty string here.
        long start = (long) (Double.parseDouble(formatTime(startPos)) * 1000 * 1000);
        long end = (long) (Double.parseDouble(formatTime(endPos)) * 1000 * 1000);

        boolean isRepeat = false;
        // Output dimensions come from player.k rather than from the extractor's track format.
        int videoHeight = player.k.w;
        int videoWidth = player.k.x;

        task.startUs = start;
        task.endUs = end;
        task.repeat = isRepeat;
        task.videoExtractor = new MediaExtractor();
        task.audioExtractor = new MediaExtractor();

        MediaExtractor videoExtractor = task.videoExtractor;
        try {
            task.videoExtractor.setDataSource(videoPath);
            task.audioExtractor.setDataSource(videoPath);
            task.muxer = new MediaMuxer(cropPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            task.muxerStarted = false;

            // Only the first audio track is used; the loop breaks after configuring it.
            for (i = 0; i < task.audioExtractor.getTrackCount(); ++i) {
                MediaFormat format = task.audioExtractor.getTrackFormat(i);
                String mime = format.getString("mime");
                if (mime.startsWith("audio/")) {
                    task.audioExtractor.selectTrack(i);
                    task.audioTrack = i;

                    // Extractors seek to the sync sample at or before the start time, so decoding
                    // may begin slightly before the cut point.
                    if (start != 0) {
                        task.audioExtractor.seekTo(start, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                    }

                    task.audioDecoder = MediaCodec.createDecoderByType(mime);
                    task.audioDecoder.configure(format, null, null, 0);

                    // Defaults of 44100 Hz, mono and 128000 bit/s fill in keys the source format
                    // may lack.
                    int sampleRate = 44100;
                    if (format.containsKey("sample-rate")) {
                        sampleRate = format.getInteger("sample-rate");
                    }

                    int channelCount = 1;
                    if (format.containsKey("channel-count")) {
                        channelCount = format.getInteger("channel-count");
                    }

                    int bitrate = 128000;
                    if (format.containsKey("bitrate")) {
                        bitrate = format.getInteger("bitrate");
                    }

                    // The encoder is created for the source's own audio mime type and configured
                    // with the AAC-LC profile and a 100 KB maximum input buffer.
                    task.audioEncoder = MediaCodec.createEncoderByType(mime);
                    MediaFormat audioFormat = MediaFormat.createAudioFormat(mime,
                            sampleRate, channelCount);
                    audioFormat.setInteger("bitrate", bitrate);
                    audioFormat.setInteger("aac-profile", MediaCodecInfo.CodecProfileLevel.AACObjectLC);
                    audioFormat.setInteger("max-input-size", 100 * 1024);
                    task.audioEncoder.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                    task.audioExtractor.seekTo(start, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                    // An end of 0 means the whole remaining track, so the end is taken from the
                    // audio track's durationUs.
                    if (end == 0) {
                        task.endUs = format.getLong("durationUs");
                    }

                    task.audioDecoder.start();
                    task.audioEncoder.start();
                    break;
                }
            }

            // Only the first video track is used; its decoder is created here but configured
            // inside ClipExportTask with the source format passed to it.
            for (i = 0; i < videoExtractor.getTrackCount(); ++i) {
                MediaFormat format = videoExtractor.getTrackFormat(i);
                String mime = format.getString("mime");
                if (mime.startsWith("video/")) {
                    videoExtractor.selectTrack(i);
                    task.videoTrack = i;

                    if (start != 0) {
                        videoExtractor.seekTo(start, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                    }

                    format.getLong("durationUs");

                    MediaFormat outputFormat = MediaFormat.createVideoFormat(mime, videoWidth, videoHeight);
                    // Bit rate is width × height × 16, e.g. 1280 × 720 gives 14,745,600 bit/s;
                    // frame rate is copied from the source and a key frame is requested every
                    // second.
                    outputFormat.setInteger("bitrate", videoWidth * videoHeight * 2 * 8);
                    outputFormat.setInteger("frame-rate", format.getInteger("frame-rate"));
                    outputFormat.setInteger("color-format", MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
                    outputFormat.setInteger("i-frame-interval", 1);
                    task.videoEncoder = MediaCodec.createEncoderByType(mime);
                    task.videoEncoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

                    task.videoDecoder = MediaCodec.createDecoderByType(mime);
                    // Video coding continues on the task's worker thread, so this method returns
                    // before the export finishes.
                    task.worker.post(new ClipExportTask(task, matrix, videoWidth, videoHeight, format));
                    break;
                }
            }
        } catch (IOException e) {
            // Releases whatever the task had opened and reports failure through the listener.
            e.printStackTrace();
            task.release();
            listener.onFinished(false);
        }
    }

    /**
     * Requests an eased scroll that puts the start edge in the middle of the visible strip;
     * ignored while a marker is being dragged.
     */
    public final void centerOnStart() {
        setViewStart(startPos - markerWidth / 2);
        refreshDisplay();
    }

    public final void centerOnEnd() {
        setViewStart(endPos - markerWidth / 2);
        refreshDisplay();
    }

    /**
     * Called for each waveform draw and after every user action: it follows the playhead, advances
     * scrolling, pushes selection and offset into the waveform and repositions both markers.
     */
    public final synchronized void refreshDisplay() {
        if (isPlaying) {
            // While playing, the current time is turned into a waveform pixel and the view is
            // asked to centre on it; reaching playEndSample pauses.
            int now = (int) player.m();
            // milliseconds to pixels at the current zoom level
            double zoomFactor = waveformView.zoomFactorByZoomLevel[waveformView.zoomLevel];
			// E.g. 2000 ms at 44100 Hz, zoom factor 1 and 1024 samples per frame gives 2000 ×
			// 44100 / 1,024,000 ≈ 86.1, rounded to pixel 86.
			int frames = (int) (now * 1.0 * waveformView.sampleRate * zoomFactor
					/ (waveformView.samplesPerFrame * 1000.0) + 0.5);
            waveformView.setPlayback(frames);
            setViewStart(frames - markerWidth / 2);
            if (now >= playEndSample) {
                pausePlayback();
            }
        }

        // While a finger is on a marker the offset is left alone so the marker does not slide
        // under it.
        if (!isDragging) {
            if (scrollVelocity != 0) {
                // Each call moves by a thirtieth of the speed and bleeds 80 off it: 400 moves 13,
                // 10, 8, 5 and 2 pixels over five calls, then stops at 0 because 80 is not above
                // 80. Hitting either end stops the fling and resets the target.
                int delta = scrollVelocity / 30;
                if (scrollVelocity > 80) {
                    scrollVelocity -= 80;
                } else if (scrollVelocity < -80) {
                    scrollVelocity += 80;
                } else {
                    scrollVelocity = 0;
                }
                viewStart += delta;
                if ((viewStart + markerWidth / 2) > maxViewStart) {
                    viewStart = maxViewStart - markerWidth / 2;
                    scrollVelocity = 0;
                }
                if (viewStart < 0) {
                    viewStart = 0;
                    scrollVelocity = 0;
                }
                targetViewStart = viewStart;
            } else {
                // Otherwise viewStart eases toward targetViewStart by a tenth of the gap, at least
                // one pixel: a gap of 55 moves 5, a gap of 7 moves 1, a gap of -25 moves -2.
                int delta = targetViewStart - viewStart;
                int maxDelta;
                if (delta > 10) {
                    maxDelta = delta / 10;
                } else if (delta > 0) {
                    maxDelta = 1;
                } else if (delta < -10) {
                    maxDelta = delta / 10;
                } else if (delta < 0) {
                    maxDelta = -1;
                } else {
                    maxDelta = 0;
                }
                viewStart += maxDelta;
            }
        }

        // The waveform draws the selection and scroll from these fields, so they are written
        // before invalidate.
        waveformView.selectionStart = startPos;
        waveformView.selectionEnd = endPos;
        waveformView.offset = viewStart;
        waveformView.invalidate();

        // Marker x is the selection edge in view coordinates less the marker margin; a marker
        // lying wholly left of the view is hidden with alpha 0 and parked at x 0.
        int startX = startPos - viewStart - startMarkerMargin;
        if ((startX + startMarker.getWidth()) >= 0) {
            if (!startMarkerVisible) {
                // Showing again is posted to uiHandler rather than done inline, so the alpha and
                // flag change on a later message.
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startMarker.setAlpha(1f);
                        startMarkerVisible = true;
                    }
                }, 0);
            }
        } else {
            if (startMarkerVisible) {
                startMarker.setAlpha(0f);
                startMarkerVisible = false;
            }
            startX = 0;
        }

        // The end marker is placed by its right side: the selection edge less viewStart and the
        // marker's width, plus endMarkerMargin.
        int endX = endPos - viewStart - endMarker.getWidth() + endMarkerMargin;
        if ((endX + endMarker.getWidth()) >= 0) {
            if (!endMarkerVisible) {
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        endMarker.setAlpha(1f);
                        endMarkerVisible = true;
                    }
                }, 0);
            }
        } else {
            if (endMarkerVisible) {
                endMarker.setAlpha(0f);
                endMarkerVisible = false;
            }
            endX = 0;
        }

        // Markers are positioned by rebuilding ConstraintLayout params anchored to the start, top
        // and bottom of fl_waveform, with the computed x as the left margin.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.startToStart = R.id.fl_waveform;
        params.topToTop = R.id.fl_waveform;
        params.bottomToBottom = R.id.fl_waveform;
        params.setMargins(startX, 0, -startMarker.getWidth(), 0);
        startMarker.setLayoutParams(params);

        params = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.startToStart = R.id.fl_waveform;
        params.topToTop = R.id.fl_waveform;
        params.bottomToBottom = R.id.fl_waveform;
        params.setMargins(endX, 0, -startMarker.getWidth(), 0);
        endMarker.setLayoutParams(params);
    }

    /**
     * Waits for a live thread to finish, doing nothing for null or finished threads.
     */
    public final void joinThread(Thread t) {
        if (t != null)
            if (t.isAlive()) {
                try {
                    t.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
    }

    /**
     * Deletes through the ContentResolver when a Uri was given, returning true if any row went,
     * else deletes the file at videoPath; false when neither is set.
     */
    public final boolean deleteVideo() {
        if (videoUri != null) {
            logging.Logger.d("VideoSaveActivity", "Delete Video: " + videoUri);
            int rows = getContentResolver().delete(videoUri, null, null);
            if (rows > 0) {
                return true;
            }
        } else if (videoPath != null) {
            logging.Logger.d("VideoSaveActivity", "Delete Video: " + videoPath);
            File file = new File(videoPath);
            return file.delete();
        }
        return false;
    }

    /**
     * The icon reflects isPlaying, so callers update the flag first.
     */
    public final void updatePlayButton() {
        if (isPlaying) {
            playButton.setImageResource(R.drawable.ic_video_recording);
        } else {
            playButton.setImageResource(R.drawable.ic_video_paused);
        }
    }

    /**
     * Drops the part below a whole second: a duration of 12345 becomes 12000.
     */
    public final long getDurationMs() {
        return (player.getDuration() / 1000) * 1000;
    }

    /**
     * Back does not close the screen directly; it asks for confirmation through showExitDialog.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Constructs f.a.a.a.a.a with the title, message, OK and cancel strings and the leave
     * listeners; nothing else here shows or keeps it.
     */
    public void showExitDialog() {
        new f.a.a.a.a.a(this, R.string.exit_camera_title,
                R.string.dialog_message_back_video, R.string.action_ok,
                new LeaveConfirmListener(this), R.string.cancel,
                LeaveCancelListener.INSTANCE);
    }

    @Override
    public void markerDraw() {

    }

    /**
     * Marks the drag so setViewStart and the scroll step in refreshDisplay stand still until
     * markerTouchEnd.
     */
    @Override
    public void markerTouchStart(final MarkerView marker, float x) {
        isDragging = true;
    }

    @Override
    public void markerTouchMove(MarkerView marker, float x) {
        // The drag distance is rounded to whole pixels and added to the marker's starting x, which
        // refreshDisplay placed at the edge less viewStart and the marker's margin. The selection
        // edge is then kept within 0..maxViewStart.
        float delta = x - marker.getTouchX();
        int newPos = marker.getStartX() + Math.round(delta);
        if (marker == startMarker) {
            startPos = clampViewStart(newPos + viewStart + startMarkerMargin);
        } else {
            // Reverses the end-marker placement in refreshDisplay, adding back the marker width
            // and removing endMarkerMargin.
            endPos = clampViewStart(newPos + viewStart + endMarker.getWidth() - endMarkerMargin);
        }
        setViewStart(clampViewStart(newPos));
        refreshDisplay();
    }

    /**
     * isDragging is cleared first because setViewStart ignores requests while it is set; the view
     * then eases to centre the edge that was moved.
     */
    @Override
    public void markerTouchEnd(MarkerView marker) {
        isDragging = false;
        if (marker == startMarker) {
            setViewStart(startPos - markerWidth / 2);
        } else {
            setViewStart(endPos - markerWidth / 2);
        }
        refreshDisplay();
    }

    @Override
    public void markerLeft(MarkerView marker, int velocity) {

    }

    @Override
    public void markerRight(MarkerView marker, int velocity) {

    }

    @Override
    public void markerEnter(MarkerView marker) {

    }

    @Override
    public void markerKeyUp() {

    }

    @Override
    public void markerFocus(MarkerView marker) {

    }

    /**
     * Draw callback that records the strip's width and keeps scrolling and playhead following
     * going.
     */
    @Override
    public void waveformDraw() {
        markerWidth = waveformView.getMeasuredWidth();
        // Each draw advances the easing by one step, or the playhead while playing. refreshDisplay
        // invalidates the waveform, so the view keeps redrawing until viewStart reaches
        // targetViewStart and playback stops.
        if (viewStart != targetViewStart || isPlaying) {
            refreshDisplay();
        }
    }

    @Override
    public void waveformTouchStart(float x) {
    }

    @Override
    public void waveformTouchMove(float x) {

    }

    @Override
    public void waveformTouchEnd() {

    }

    @Override
    public void waveformFling(float x) {

    }

    /**
     * Sets only the target; refreshDisplay eases viewStart toward it. The target is limited so its
     * centre never passes maxViewStart: with markerWidth 600 and maxViewStart 1200, a request of
     * 1000 becomes 900 and any negative request becomes 0.
     */
    public final void setViewStart(int viewStart) {
        if (isDragging) {
            return;
        }
        targetViewStart = viewStart;
        if (targetViewStart + markerWidth / 2 > maxViewStart) {
            targetViewStart = maxViewStart - markerWidth / 2;
        }
        if (targetViewStart < 0) {
            targetViewStart = 0;
        }
    }

    /**
     * Limits a pixel position to 0..maxViewStart, e.g. -5 gives 0 and maxViewStart + 20 gives
     * maxViewStart.
     */
    public final int clampViewStart(int viewStart) {
        if (viewStart < 0) {
            return 0;
        }
        if (viewStart > maxViewStart) {
            return maxViewStart;
        }
        return viewStart;
    }
}
