/*
 * Draws a strip of thumbnail bitmaps that scrolls sideways. The area outside
 * selectionStart..selectionEnd is dimmed and the playback position is drawn as a white line, with
 * everything shifted left by offset pixels. Callers set the public fields, and the view converts
 * between pixels, seconds and milliseconds using sampleRate, samplesPerFrame and the current zoom
 * factor. Touch positions and each finished draw are reported to one WaveformListener. None of the
 * view's fields change on touch.
 */
package com.video.edit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * The clip's timeline: a strip of thumbnails, one every cutTime seconds, on a pixel scale of
 * sampleRate / samplesPerFrame pixels a second (times the zoom factor). The part outside the
 * selection is dimmed and the playback position is drawn as a line.
 */
public class WaveformView extends View {

    public interface WaveformListener {
        void waveformTouchStart(float x);

        void waveformTouchMove(float x);

        void waveformTouchEnd();

        void waveformFling(float x);

        void waveformDraw();
    }

    private static final int CUT_TIME = 3;

    public boolean initialized;
    public long duration;
    public int sampleRate = 44100;
    public int samplesPerFrame = 1024;
    public int zoomLevel;
    public double[] zoomFactorByZoomLevel;
    public int[] lenByZoomLevel;
    public int selectionStart;
    public int selectionEnd;
    public int offset;
    /**
     * -1 means there is no playback position, and onDraw skips the line for any negative value.
     */
    private int playbackPos = -1;
    private List<Bitmap> bitmaps;
    private WaveformListener listener;
    private final Paint dimPaint = new Paint();
    private final Paint playbackPaint = new Paint();

    public WaveformView(Context context) {
        this(context, null);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        // This is black at alpha 0x99, so the thumbnails under the dimmed parts stay visible.
        dimPaint.setColor(0x99000000);
        playbackPaint.setColor(Color.WHITE);
        playbackPaint.setStrokeWidth(2f);
    }

    public void setListener(WaveformListener listener) {
        this.listener = listener;
    }

    public void setDuration(long durationMs) {
        duration = durationMs;
        initialized = true;
    }

    /**
     * Sets a single zoom level with factor 1.0, and its length is the whole duration in pixels.
     * With the defaults, a 10000 ms clip gives 10 * 44100 / 1024 ≈ 430.7, which rounds to 431.
     * setDuration must run first, otherwise the length is 0.
     */
    public void computeZoomLevels() {
        zoomFactorByZoomLevel = new double[]{1.0};
        zoomLevel = 0;
        lenByZoomLevel = new int[]{secondsToPixels(duration / 1000.0)};
    }

    public int getCutTime() {
        return CUT_TIME;
    }

    /** Width of one thumbnail slot: cutTime seconds on the scale; 0 until the view is laid out. */
    public int getImageWidth() {
        if (getHeight() == 0 || sampleRate == 0) {
            return 0;
        }
        // With the defaults, 3 * 44100 / 1024 ≈ 129.2, so each slot is 129 px wide. Unlike
        // secondsToPixels, this does not apply the zoom factor.
        return (int) (CUT_TIME * (double) sampleRate / samplesPerFrame + 0.5);
    }

    public int getImageHeight() {
        return getHeight();
    }

    public void setBitmaps(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
        postInvalidate();
    }

    private double zoomFactor() {
        // Before computeZoomLevels has built the table, the scale is 1.0, so the conversions below
        // work from the start.
        return zoomFactorByZoomLevel == null ? 1.0 : zoomFactorByZoomLevel[zoomLevel];
    }

    public double pixelsToSeconds(int pixels) {
        // This is the inverse of secondsToPixels, without rounding. At zoom 1, 431 px gives 431 *
        // 1024 / 44100 ≈ 10.01 s.
        return pixels * (double) samplesPerFrame / (sampleRate * zoomFactor());
    }

    public int secondsToPixels(double seconds) {
        return (int) (zoomFactor() * seconds * sampleRate / samplesPerFrame + 0.5);
    }

    public int pixelsToMillisecs(int pixels) {
        // Converts like pixelsToSeconds but in milliseconds, rounded to the nearest value. For
        // example, 129 px gives 129 * 1024000 / 44100 ≈ 2995.4, so 2995 ms.
        return (int) (pixels * (1000.0 * samplesPerFrame) / (sampleRate * zoomFactor()) + 0.5);
    }

    public int getPlaybackPos() {
        return playbackPos;
    }

    public void setPlayback(int pos) {
        playbackPos = pos;
    }

    @Override
    public void invalidate() {
        // Thumbnails are added from a worker thread.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            // super.invalidate is only valid on the UI thread, and postInvalidate queues the
            // redraw there.
            super.invalidate();
        } else {
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getMeasuredHeight();
        if (bitmaps != null) {
            int slot = getImageWidth();
            // The loop runs over the entries present when drawing starts. Each entry is cast to
            // Bitmap.
            Object[] frames = bitmaps.toArray();
            for (int i = 0; i < frames.length; i++) {
                // Slot i starts at i * slot - offset. With 129 px slots and an offset of 200, the
                // third thumbnail (i = 2) is drawn at x = 58.
                canvas.drawBitmap((Bitmap) frames[i], i * slot - offset, 0, null);
            }
        }
        // Until setDuration has run, only the thumbnails are drawn.
        if (initialized) {
            // The left band is clamped at 0, so a start scrolled past the left edge draws an empty
            // band. The right band runs from the selection end to the view's right edge, and it
            // covers the whole width once the end is scrolled off to the left.
            canvas.drawRect(0, 0, Math.max(0, selectionStart - offset), height, dimPaint);
            canvas.drawRect(Math.max(0, selectionEnd - offset), 0, getMeasuredWidth(), height, dimPaint);
            if (playbackPos >= 0) {
                float x = playbackPos - offset;
                canvas.drawLine(x, 0, x, height, playbackPaint);
            }
        }
        if (listener != null) {
            listener.waveformDraw();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // These x values are relative to this view (getX), unlike the raw screen x that
                // MarkerView reports.
                listener.waveformTouchStart(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                listener.waveformTouchMove(event.getX());
                break;
            case MotionEvent.ACTION_UP:
                listener.waveformTouchEnd();
                break;
        }
        return true;
    }
}
