/*
 * Draws the camera preview overlays onto a Canvas: the tap-focus ring with its exposure bar, a
 * level line and tilted frame driven by roll data, and status text such as the exposure label, the
 * camera-parameter notice, the countdown, the recording time, burst, processing and HDR messages
 * and the zoom ratio. Settings are cached in fields by loadSettings, and requestRender reloads
 * them and invalidates the preview view so the draw methods run again. Camera, focus, exposure,
 * sensor and recording state all come from the host's engine. One Paint is shared by every draw
 * step, so a property left on it carries into later drawing; the code resets the color filter,
 * alpha and style after the steps that change them.
 */
package app.camera.overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.v4.media.c_2;
import android.util.Pair;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.u0_2;

import java.util.ArrayList;

import app.ads.AdConfig;
import camera.CameraDevice;
import colors.ColorResolver;
import controller.CameraController;
import app.callbacks.LogHelper;
import format.IntFormatter;
import android.graphics.BitmapFactory;
import logging.Logger;
import app.camera.module.CameraUiHost;
import app.camera.module.ShortVideoModule;
import app.camera.module.VideoModule;
import camera.popup.TextOptionPopup;
import app.camera3.AdjustOptions;
import app.camera3.FrameProcessor;
import app.tracker.UsageStats;
import app.device.ConfigManager;
import app.device.DensityUtils;
import app.device.DeviceInfo;
import app.device.ScreenMetrics;
import galdator.hd.camera.R;
import galdator.hd.camera.widget.CustomCircleProgressBar;

public class CameraOverlayRenderer {
    /**
     * Log tag used by loadSettings, clearFocus and the status drawing.
     */
    public static final String TAG = AdConfig.decodeString("", "");

    public final CameraController host;
    public final ConfigManager prefs;
    public final AdjustOptions helper;
    /**
     * Shared by all draw methods; each step sets the color, style, size or alignment it needs
     * before drawing.
     */
    public final Paint paint;
    /**
     * Frame color used by the tilted rectangle when the device is not within one degree of level.
     */
    public final int whiteColor;
    /**
     * Stroke width for the tilted frame; strokeWidth is the paint's starting width, and the
     * exposure bar later sets it to 2dp.
     */
    public final float strokeWidth;
    public final float thinStrokeWidth;
    public final RectF rectF = new RectF();
    /**
     * Reusable buffer for getLocationOnScreen, filled first for the flash button and then for the
     * preview view.
     */
    public final int[] location = new int[2];
    /**
     * Filled by FrameProcessor.fitRotatedRect with the width and height of the tilted frame.
     */
    public final int[] rotatedSize = new int[2];
    /**
     * Reused background rectangle for every text label, so no RectF is allocated per frame.
     */
    public final RectF textRect = new RectF();

    /**
     * Set only by loadSettings, and only when the current panel offers the level option and its
     * preference is on.
     */
    public boolean levelEnabled;
    public boolean angleLineEnabled;
    public String orientationText;
    public String orientation;
    /**
     * Parsed from a stored color string in loadSettings; drawn on the tilted frame when it is
     * level.
     */
    public int accentColor;
    public boolean gridEnabled;
    public boolean hdrModeEnabled;
    public String pictureSizeText;
    public boolean zoomEnabled;
    public boolean focusAnimating;
    /**
     * -1 means the layout offset has not been logged since the last loadSettings, so the next
     * drawStatusOverlay logs it.
     */
    public int lastLayoutOffset=-1;
    /**
     * Vertical center of the centered labels, 15% of the screen height; a 2000px-high screen gives
     * 300px.
     */
    public final float centerY;

    /**
     * The centered focus ring draws only while this is true; clearFocus resets it once 500 ms have
     * passed since focusStartTime.
     */
    public boolean focusRingVisible;
    public boolean focusLocked;
    public long focusStartTime;
    /**
     * Together with focusAnimating, selects the burst-count label in drawStatusOverlay.
     */
    public boolean captureActive;
    /**
     * When set, the processing label blinks on and off every 500 ms.
     */
    public boolean processingBlink;
    public boolean initialized;

    /**
     * Decoded once in the constructor and reused every frame for the level line, focus ring and
     * exposure bar states.
     */
    public Bitmap angleLineBitmap;
    public Bitmap focusedBitmap;
    public Bitmap focusingBitmap;

    public Bitmap dimmedBitmap;
    public Bitmap dimmingBitmap;

    /**
     * Stroke widths, the white color and the bitmaps are read once here; the paint starts bold,
     * anti-aliased and with round caps.
     */
    public CameraOverlayRenderer(CameraController host,AdjustOptions helper) {
        Logger.log(AdConfig.decodeString("", ""),AdConfig.decodeString("", ""));
        this.host = host;
        this.prefs = ConfigManager.getInstance();
        this.helper = helper;
        this.paint = new Paint();
        this.thinStrokeWidth = DensityUtils.dpToPx(0.8f);
        this.strokeWidth = DensityUtils.dpToPx(1.0f);
        this.whiteColor = ColorResolver.Compat.getColor(host.activity, R.color.white_fff_80);

        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);

        angleLineBitmap = BitmapFactory.decodeResource(host.activity.getResources(), R.drawable.ic_angle_line);
        focusedBitmap = BitmapFactory.decodeResource(host.activity.getResources(), R.drawable.ic_focused);
        focusingBitmap = BitmapFactory.decodeResource(host.activity.getResources(), R.drawable.ic_focusing);
        dimmedBitmap = BitmapFactory.decodeResource(host.activity.getResources(), R.drawable.ic_dimmed);
        dimmingBitmap = BitmapFactory.decodeResource(host.activity.getResources(), R.drawable.ic_dimming);
        centerY = ScreenMetrics.getScreenHeight()*0.15f;
    }

    /**
     * Turning off, or a disabled overlay, clears the focus and capture flags together; turning on
     * sets only focusAnimating and leaves captureActive as it was. While focusAnimating is true
     * the centered ring is skipped.
     */
    public void setFocusing(boolean active) {
        if (!active || host.engine.overlayDisabled) {
            focusAnimating = false; captureActive = false; focusLocked = false; return;
        }
        focusAnimating = true;
    }

    /**
     * Has two modes: a tap-focus ring with an exposure bar while the engine is waiting, succeeded,
     * locked or in focus state 2, and otherwise a centered ring that runs for 500 ms after
     * focusStartTime.
     */
    public final void drawFocusIndicator(Canvas canvas, long now) {
        AspectRatioHelper engine = host.engine;
        if (engine == null) return;

        if (engine.isFocusWaiting() || engine.isFocusSuccess() || engine.focusState == 2 || engine.isFocusLocked() || engine.isLockHeld(false)) {
            // Tap focus animation: scale 0.5 -> 1.5 -> 1.0 over 200 ms, then stays at 1.0
            long elapsed = 0;
            // A tapFocusTime of -1 leaves elapsed at 0, so the ring is drawn at scale 1.0 without
            // animating.
            if (engine.tapFocusTime != -1) {
                elapsed = System.currentTimeMillis() - engine.tapFocusTime;
            }
            float scale = 1.0f;
            if (elapsed > 0) {
                // Worked example: 50 ms gives progress 0.25 and scale 1.0, 100 ms gives 0.5 and
                // the peak of 1.5, and 200 ms or more gives 1.0.
                float progress = Math.min(1.0f, (float)elapsed / 200f);
                if (progress < 0.5f) scale = 0.5f + progress * 2.0f;
                else scale = 2.0f - progress;
            }
            // 坐标：点击位置或屏幕中心
            float cx, cy;
            // Uses the tapped point when there is one, else the canvas center.
            if (engine.hasTapPoint) {
                Pair<Integer, Integer> pos = new Pair<>(engine.tapX, engine.tapY);
                cx = pos.first; cy = pos.second;
            } else {
                cx = canvas.getWidth() / 2f;
                cy = canvas.getHeight() / 2f;
            }
            // The scale is pivoted on the focus point, so both the ring and the exposure bar grow
            // and shrink around it.
            canvas.save();
            canvas.scale(scale, scale, cx, cy);
            float hw = focusingBitmap.getWidth() / 2f;
            float hh = focusingBitmap.getHeight() / 2f;
            // True while focus has not yet succeeded, locked or been held, which selects the
            // focusing bitmap instead of the focused one.
            boolean isLocked = !engine.isFocusSuccess() && !engine.isFocusLocked() && !engine.isLockHeld(true);
            Bitmap focusBitmap = isLocked ? focusingBitmap : focusedBitmap;
            canvas.drawBitmap(focusBitmap, cx - hw, cy - hh, paint);
            // Exposure bar beside the focus ring, moved to the left side if it would leave the canvas
            int lineW = dimmingBitmap.getWidth();
            int lineH = dimmingBitmap.getHeight();
            float lineSpace = DensityUtils.dpToPx(8f);
            // The bar sits 8dp right of the ring and flips to the left side when its right edge
            // would pass the canvas width.
            float dimmingLeft = cx + hw + lineSpace;
            if (dimmingLeft + lineW > canvas.getWidth()) {
                dimmingLeft = cx - hw - lineSpace - lineW;
            }
            float dimmingTap = cy - lineH/2f;
            float dimmingHeightPx = DensityUtils.dpToPx(122f);
            // The handle travels over a 122dp span centered on the ring, and minTap is the top of
            // that span.
            float minTap = -dimmingHeightPx/2f + dimmingTap;
            int maxEv = engine.maxExposure;
            int minEv = engine.minExposure;
            int evRange = maxEv - minEv;
            // evPct maps exposure onto 0..100 from the top. Example: max 12, min -12 gives 100/24
            // per step, so exposure 0 gives 50 (middle) and exposure 12 gives 0 (top).
            float progress = 100f / evRange;
            float evPct = (maxEv - engine.getExposure()) * progress;
            float offsetPx = dimmingHeightPx / 100f * evPct;
            float dimmingTapY = minTap + offsetPx;
            // The dimmed bitmap marks success, lock or hold, matching the red line color below.
            Bitmap dimmingBmp = (engine.isFocusSuccess() || engine.isFocusLocked() || engine.isLockHeld(true)) ? dimmedBitmap : dimmingBitmap;
            canvas.drawBitmap(dimmingBmp, dimmingLeft, dimmingTapY, paint);
            // Guide lines are drawn only after an exposure change or when the handle is off the
            // middle.
            if (engine.exposureAdjusted || evPct != 50f) {
                float lineX = dimmingLeft + lineW/2f;
                paint.setColor(!engine.isFocusSuccess() && !engine.isFocusLocked() && !engine.isLockHeld(true) ? ColorResolver.Compat.getColor(host.activity, R.color.white_fff) : ColorResolver.Compat.getColor(host.activity, R.color.red_fc2048));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(DensityUtils.dpToPx(2f));
                int dimmingOffset = DensityUtils.dpToPx(3f);
                // The top segment is skipped when the handle is at the top, and the bottom segment
                // when it is at the bottom, leaving a 3dp gap around the handle.
                if (evPct != 0) canvas.drawLine(lineX, cy-dimmingHeightPx/2f, lineX, dimmingTapY-dimmingOffset, paint);
                if (evPct != 100) canvas.drawLine(lineX, dimmingTapY+lineH+dimmingOffset, lineX, cy+dimmingHeightPx/2f, paint);
            }
            canvas.restore();
            // Returns so the centered-ring animation never draws over the tap ring in the same
            // frame.
            return;
        }

        // Centered focus ring animation, 500 ms, cleared afterwards
        if (engine.cameraDevice == null || !focusRingVisible || focusAnimating) return;
        long elapsed = now - focusStartTime;
        // Past 500 ms the ring is cleared and nothing is drawn.
        if (elapsed > 500L) { clearFocus(); return; }
        float progress = elapsed / 500f;
        float scale;
        if (progress < 0.5f) scale = 0.5f + progress * 2f;
        else scale = 1.5f - (progress - 0.5f) * 0.5f * 2f;
        float cxx = canvas.getWidth() / 2f;
        float cyy = canvas.getHeight() / 2f;
        canvas.save();
        canvas.scale(scale, scale, cxx, cyy);
        canvas.drawBitmap(focusingBitmap, cxx-focusingBitmap.getWidth()/2f, cyy-focusingBitmap.getHeight()/2f, paint);
        canvas.restore();
    }

    /**
     * Draws two independent parts: a rotating level line when the level option is on, and a tilted
     * frame rectangle when the angle-rect option is on.
     */
    public final void drawLevelIndicator(Canvas canvas) {
        // Level indicator with rotation based on orientation compensation
        AspectRatioHelper engine = host.engine;
        // Both parts need an open camera that is not closing and an accelerometer on the host.
        boolean levelVisible = engine.cameraDevice != null && !engine.isCameraClosing() && host.accelerometer != null;

        boolean sensorReady = engine.rollValid;
        boolean gravityReady = engine.hasGravityData();

        if (levelVisible && sensorReady && gravityReady && this.levelEnabled) {
            double pitch = engine.roll;
            double roll = engine.roll;

            // Apply orientation compensation (angle adjustment based on screen orientation)
            int rotation = host.activity.getWindowManager().getDefaultDisplay().getRotation();
            // The line is rotated against the roll, with a further 90 degrees in landscape display
            // rotations; roll 3 with ROTATION_90 gives -93 degrees.
            double compensatedAngle = -roll;
            if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
                compensatedAngle -= 90.0;
            }

            int cx = canvas.getWidth() / 2;
            int cy = canvas.getHeight() / 2;
            canvas.save();
            canvas.rotate((float) compensatedAngle, cx, cy);

            // Color change based on conditions
            boolean showRedIndicator = sensorReady && gravityReady && Math.abs(pitch) <= 1.0;

            if (showRedIndicator) {
                // SRC_IN recolors only the opaque pixels of the line bitmap.
                paint.setColorFilter(new PorterDuffColorFilter(
                        ColorResolver.Compat.getColor(host.activity, R.color.red_fc2048),
                        PorterDuff.Mode.SRC_IN));
            } else {
                paint.setColorFilter(null);
            }

            // Draw level indicator line
            canvas.drawBitmap(angleLineBitmap,
                    cx - angleLineBitmap.getWidth() / 2f,
                    cy - angleLineBitmap.getHeight() / 2f,
                    paint);
            
            // Cleared right after drawing so later bitmaps drawn with the shared paint are not
            // tinted.
            paint.setColorFilter(null);
            canvas.restore();
        }

        // Angle rect indicator
        if (levelVisible && angleLineEnabled && engine.hasGravityData() && !engine.overlayDisabled) {
            double rawPitch = engine.roll;
            double normalizedPitch = rawPitch;
            while (normalizedPitch < -90) normalizedPitch += 180;
            while (normalizedPitch > 90) normalizedPitch -= 180;

            double rad = Math.abs(Math.toRadians(normalizedPitch));
            int screenW = canvas.getWidth();
            int screenH = canvas.getHeight();
            // Size of the canvas rotated by the angle; a 1080x1920 canvas at 10 degrees gives a
            // width of about 1064 + 333 = 1397.
            double boundW = Math.cos(rad) * screenW + Math.sin(rad) * screenH;
            double bh = Math.sin(rad) * screenW + Math.cos(rad) * screenH;

            // Draws only when fitRotatedRect reports a fit, and reads the frame size it wrote into
            // rotatedSize.
            if (FrameProcessor.fitRotatedRect(rotatedSize, rad, boundW, bh, screenW, screenH, canvas.getWidth(), canvas.getHeight())) {
                int rectW = rotatedSize[0];
                int rectH = rotatedSize[1];
                int cx2 = canvas.getWidth() / 2;
                int cy2 = canvas.getHeight() / 2;
                canvas.save();
                // Rotates by the raw, unfolded angle so the frame follows the actual tilt.
                canvas.rotate((float) -rawPitch, cx2, cy2);
                paint.setColor((sensorReady && Math.abs(rawPitch) <= 1.0) ? accentColor : whiteColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(thinStrokeWidth);
                canvas.drawRect(
                        (canvas.getWidth() - rectW) / 2f, (canvas.getHeight() - rectH) / 2f,
                        (canvas.getWidth() + rectW) / 2f, (canvas.getHeight() + rectH) / 2f,
                        paint);
                canvas.restore();
                // Style goes back to FILL because the shared paint is used for filled labels next.
                paint.setStyle(Paint.Style.FILL);
            }
        }
    }

    /**
     * Draws text centered horizontally on a rounded background at {@link #centerY}.
     */
    public final void drawCenteredLabel(Canvas canvas, String text) {
        int bgColor = ColorResolver.Compat.getColor(host.activity, R.color.black_111010_80);
        paint.setColor(bgColor);
        paint.setTextSize(DensityUtils.spToPx(14f));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);

        int corner = DensityUtils.dpToPx(5f);
        int padding = DensityUtils.dpToPx(10f);
        int paddingBottom = DensityUtils.dpToPx(8f);
        int w = canvas.getWidth();
        float textWidth = paint.measureText(text);
        // Half the background height is half the text size plus 8dp of padding, centered on
        // centerY.
        float halfHeight = paint.getTextSize() / 2f + paddingBottom;

        textRect.set(
                (w - textWidth) / 2f - padding, centerY - halfHeight,
                (w + textWidth) / 2f + padding, centerY + halfHeight);

        canvas.drawRoundRect(textRect, corner, corner, paint);
        // The baseline sits 8dp plus 2dp above the background's bottom edge.
        helper.drawText(canvas, paint, text, -1, bgColor, w / 2,
                (int) (textRect.bottom - paddingBottom - DensityUtils.dpToPx(2f)));
    }

    /**
     * The canvas is saved here and restored at the end, so the rotation applied for the recording
     * timer does not leak to later drawing.
     */
    public final void drawStatusOverlay(Canvas canvas, long now) {
        AspectRatioHelper engine = host.engine;
        CameraDevice camera = engine.cameraDevice;
        int orientation = engine.orientation;
        canvas.save();

        // Overlay parameters
        if (engine.orientation == 0 && engine.cameraDevice != null) {
            boolean modeMatches = AdConfig.decodeString("", "").equals(helper.getOverlayMode());
            boolean showFlashText = modeMatches || engine.exposureAdjusted;
            // The parameter notice shows when the overlay mode differs from the one checked for
            // modeMatches and the current camera id is shared.
            boolean showParamWarning = !AdConfig.decodeString("", "").equals(helper.getOverlayMode()) &&
                    engine.cameraIds.isShared(host.getCameraId());

            if (showFlashText || showParamWarning) {
                int startX = DensityUtils.dpToPx(5f);
                int startY = DensityUtils.dpToPx(5f);

                View flashBtn = ((CameraUiHost) host.currentModePanel).rootView.findViewById(R.id.flash);
                if (flashBtn != null) {
                    flashBtn.getLocationOnScreen(location);
                    int baseY = location[1];
                    float rotation = flashBtn.getRotation();
                    // Normalizes any rotation into 0..359; -90 becomes 270.
                    int normalizedRotation = ((Math.round(rotation) % 360) + 360) % 360;
                    // At 0 or 270 degrees the labels start at the flash button's bottom edge
                    // rather than its top.
                    if (normalizedRotation == 0 || normalizedRotation == 270) {
                        baseY += flashBtn.getHeight();
                    }

                    View preview = ((CameraUiHost) host.currentModePanel).previewView;
                    preview.getLocationOnScreen(location);
                    int previewY = location[1];

                    // Moves the labels down by as much as the button reaches below the preview's
                    // top.
                    if (baseY > previewY) {
                        startY += baseY - previewY;
                    }
                }

                int corner = DensityUtils.dpToPx(3f);
                int paddingH = DensityUtils.dpToPx(4f);
                int paddingV = DensityUtils.dpToPx(2f);
                int paddingBottom = DensityUtils.dpToPx(2f);
                // y tracks the top of the next label row.
                int y = startY;

                if (showFlashText) {
                    int bgColor = ColorResolver.Compat.getColor(host.activity, R.color.black_111010_80);
                    paint.setColor(bgColor);
                    paint.setTextSize(DensityUtils.spToPx(10f));
                    paint.setTextAlign(Paint.Align.LEFT);
                    paint.setStyle(Paint.Style.FILL);

                    String exposureText = engine.formatExposure(engine.getExposure());
                    String flashLabel = AdConfig.decodeString("", "") + exposureText;
                    // Appends the upper-cased orientation text when the mode matches and the text
                    // differs from the compared value.
                    if (modeMatches && !AdConfig.decodeString("", "").equals(orientationText)) {
                        flashLabel = c_2.e(flashLabel).append(AdConfig.decodeString("", ""))
                                .append(TextOptionPopup.stripPrefix(orientationText, AdConfig.decodeString("", ""), AdConfig.decodeString("", ""))
                                        .toUpperCase()).toString();
                    }

                    float flashLabelWidth = paint.measureText(flashLabel);
                    float bgRight = startX + flashLabelWidth + paddingH * 2;
                    textRect.set(startX, startY, bgRight, startY + paint.getTextSize() + paddingV * 2);
                    canvas.drawRoundRect(textRect, corner, corner, paint);
                    // Advances y by the height drawTextBlock returns plus the vertical padding, so
                    // the notice starts below this label; if only the notice is shown, it starts
                    // at startY.
                    y += helper.drawTextBlock(canvas, paint, flashLabel, -1, bgColor, (int) (textRect.left + paddingH), (int) (textRect.bottom - paddingV - paddingBottom), 3, null, 1) + paddingV * 2;
                }

                if (showParamWarning) {
                    int bgColor = ColorResolver.Compat.getColor(host.activity, R.color.black_111010_80);
                    paint.setColor(bgColor);
                    paint.setTextSize(DensityUtils.spToPx(10f));
                    paint.setTextAlign(Paint.Align.LEFT);
                    paint.setStyle(Paint.Style.FILL);

                    int cameraId = host.getCameraId();
                    String cameraIdText = IntFormatter.format("", "", new StringBuilder(), cameraId);
                    String camLabel;
                    // The default-parameter string is used for the first camera of its facing.
                    if (engine.cameraIds.isFirstInFacing(cameraId)) {
                        camLabel = host.activity.getString(R.string.hd_camera_parameter_default, cameraIdText);
                    } else {
                        camLabel = host.activity.getString(R.string.hd_camera_parameter, cameraIdText);
                    }

                    float camLabelWidth = paint.measureText(camLabel);
                    textRect.set(startX, y, startX + camLabelWidth + paddingH * 2, y + paint.getTextSize() + paddingV * 2);
                    canvas.drawRoundRect(textRect, corner, corner, paint);
                    helper.drawTextBlock(canvas, paint, camLabel, -1, bgColor, (int) (textRect.left + paddingH), (int) (textRect.bottom - paddingV - paddingBottom), 3, null, 1);
                }
            }
        }

        if (camera != null && !engine.isCameraClosing()) {
            boolean isCountingDown = engine.isCountingDown();

            if (isCountingDown) {
                long remainMs = engine.countdownEnd - now;
                // Rounds up to whole seconds: 2300 ms gives 3, 2000 ms gives 2 and 1 ms gives 1.
                long remainSec = (999L + remainMs) / 1000L;
                Logger.log(TAG, AdConfig.decodeString("", "") + remainSec);
                if (remainSec > 0L) {
                    paint.setColor(Color.WHITE);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setTextAlign(Paint.Align.CENTER);
                    // fraction is the milliseconds left in the current second, 0..999. Alpha runs
                    // from 254 at 999 down to 77 at 0, and the size from 85sp up to 180sp, so each
                    // digit fades and grows as its second passes.
                    double fraction = remainMs % 1000L;
                    paint.setAlpha((int) (0.178 * fraction) + 77);
                    float textSize = DensityUtils.spToPx((int) (fraction * -0.096) + 180);
                    paint.setTextSize(textSize);
                    canvas.drawText("" + remainSec, canvas.getWidth() / 2f, canvas.getHeight() / 2f, paint);
                    // Alpha is restored so later drawing with the shared paint is opaque.
                    paint.setAlpha(255);
                }
            } else if (engine.isRecording()) {
                // Rotates by the engine orientation, undone by the restore at the end.
                canvas.rotate(orientation, canvas.getWidth() / 2f, canvas.getHeight() / 2f);
                long elapsed = engine.getRecordingDuration();
                if (elapsed >= 0L) {
                    // Example: 3723500 ms is 3723 s, giving 1 hour, 2 minutes and 3 seconds.
                    int seconds = (int) ((elapsed / 1000) % 60);
                    int minutes = (int) ((elapsed / 1000 / 60) % 60);
                    long hours = elapsed / 1000 / 60 / 60;
                    String timeStr = hours + AdConfig.decodeString("", "") + String.format(DeviceInfo.getLocale(), AdConfig
                            .decodeString("", ""), minutes) + AdConfig.decodeString("", "") + String.format(DeviceInfo.getLocale(), AdConfig.decodeString("", ""), seconds);
                    // The video panel's time text is updated only while recording is not paused.
                    if (host.currentModePanel instanceof VideoModule) {
                        if (!((VideoModule) host.currentModePanel).host.engine.isRecordingPaused()) {
                            TextView timeView = ((VideoModule) host.currentModePanel).timeView;
                            if (timeView != null) timeView.setText(timeStr);
                        }
                    } else if (host.currentModePanel instanceof ShortVideoModule) {
                        if (((ShortVideoModule) host.currentModePanel).controller.isRecording()) {
                            // From 15100 ms on, a short-video recording is stopped once, skipped
                            // when a stop was already requested, and a weekly usage count is
                            // increased with whether the camera faces front.
                            if (elapsed >= 15100L) {
                                if (((ShortVideoModule) host.currentModePanel).host.engine.isRecording() && !((ShortVideoModule) host.currentModePanel).host.engine.stopRequested) {
                                    CameraDevice recordingCamera = ((ShortVideoModule) host.currentModePanel).host.engine.cameraDevice;
                                    boolean isFront = (recordingCamera != null && recordingCamera.getFacing() == CameraDevice.Facing.FACING_FRONT);
                                    UsageStats.INSTANCE.incrementWeekly(AdConfig.decodeString("", ""), isFront);
                                    ((ShortVideoModule) host.currentModePanel).controller.stopRecording(false, null);
                                }
                            } else {
                                CustomCircleProgressBar circleProgressBar = ((ShortVideoModule) host.currentModePanel).progressBar;
                                // Below that limit, the circular progress takes the elapsed
                                // milliseconds directly.
                                if (circleProgressBar != null) circleProgressBar.setProgress((int) elapsed);
                                TextView timeView = ((ShortVideoModule) host.currentModePanel).videoTimeView;
                                if (timeView != null) timeView.setText(timeStr);
                            }
                        }
                    }
                }
            } else {
                // Only one center message is chosen, in this order: burst count, generating,
                // blinking processing, then the HDR description.
                String centerText = null;
                if (focusAnimating && captureActive) {
                    if (engine.isBurstCapturing()) {
                        // The burst index starts at zero, so one is added for the count shown.
                        int taken = engine.getBurstIndex() + 1;
                        int total = engine.getBurstCount();
                        centerText = host.activity.getResources().getString(R.string.capturing) + " " +
                                taken;
                        // The total is appended only when it is positive.
                        if (total > 0) {
                            centerText = IntFormatter.format("", "", c_2.e(centerText), total);
                        }
                        drawCenteredLabel(canvas, centerText);
                    }
                } else if (ConfigManager.getInstance().preferences.getBoolean(AdConfig.decodeString("", ""), false)) {
                    centerText = host.activity.getResources().getString(R.string.generating);
                    drawCenteredLabel(canvas, centerText);
                } else if (processingBlink && (int) (now / 500L) % 2 == 0) {
                    FrameProcessor fp = helper.frameProcessor;
                    int pending;
                    // pendingCount is read while holding the frame processor's monitor.
                    synchronized (fp) {
                        pending = fp.pendingCount;
                    }
                    centerText = host.activity.getResources().getString(R.string.processing) +
                            AdConfig.decodeString("", "") + pending + " " + host.activity.getResources().getString(R.string.remaining) + AdConfig.decodeString("", "");
                    drawCenteredLabel(canvas, centerText);
                } else if (helper.isHdrMode()) {
                    // HDR
                    if (now >= helper.config.preferences.getLong(AdConfig.decodeString("", ""), 0L) &&
                            now - helper.config.preferences.getLong(AdConfig.decodeString("", ""), 0L) <= 3000L) {
                        centerText = host.activity.getResources().getString(R.string.hdr_mode_des);
                        int bgColor = ColorResolver.Compat.getColor(host.activity, R.color.black_111010_80);
                        paint.setColor(bgColor);
                        paint.setTextSize(DensityUtils.spToPx(14f));
                        paint.setTextAlign(Paint.Align.CENTER);
                        paint.setStyle(Paint.Style.FILL);

                        int corner = DensityUtils.dpToPx(5f);
                        int padding = DensityUtils.dpToPx(10f);
                        int paddingBottom = DensityUtils.dpToPx(8f);
                        int w = canvas.getWidth();
                        float maxWidth = w * 0.72f;

                        ArrayList<String> lines = new ArrayList<>();
                        // Wraps the text at 72% of the width: breakText counts the characters that
                        // fit, then the break moves forward to the next space so no word is split,
                        // and that space starts the next line. A line can therefore run past
                        // maxWidth.
                        while (true) {
                            int breakPos = paint.breakText(centerText, true, maxWidth, null);
                            int spacePos = centerText.indexOf(" ", breakPos);
                            if (spacePos != -1) breakPos = spacePos;
                            lines.add(centerText.substring(0, breakPos));
                            centerText = centerText.substring(breakPos);
                            if (centerText.isEmpty()) break;
                        }

                        // The longest line is picked by character count and then measured to size
                        // the background.
                        String longestLine = "";
                        for (String line : lines) {
                            if (line.length() > longestLine.length()) longestLine = line;
                        }
                        float textWidth = paint.measureText(longestLine);
                        // The background height grows with the number of lines.
                        float halfHeight = lines.size() * paint.getTextSize() / 2f + paddingBottom;

                        textRect.set(
                                (w - textWidth) / 2f - padding, centerY - halfHeight,
                                (w + textWidth) / 2f + padding, centerY + halfHeight);

                        canvas.drawRoundRect(textRect, corner, corner, paint);
                        // Baselines stack upward from the bottom, so the last line sits 10dp above
                        // the bottom edge and each earlier line one text size higher.
                        for (int i = 0; i < lines.size(); i++) {
                            helper.drawText(canvas, paint, lines.get(i), -1, bgColor, w / 2,
                                    (int) (textRect.bottom - paint.getTextSize() * (lines.size() - 1 - i) - paddingBottom - DensityUtils.dpToPx(2f)));
                        }
                    }
                }
            }

            // zoom text
            if (engine.zoomEnabled && zoomEnabled) {
                long zoomShowTime = prefs.preferences.getLong(AdConfig.decodeString("", ""), 0L);
                if (zoomShowTime != 0L && now - zoomShowTime < 3000L) {
                    float zoomRatio = engine.getZoom();
                    LogHelper.log("", "", new StringBuilder(), zoomRatio, TAG);
                    paint.setTextSize(DensityUtils.spToPx(14f));
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setStyle(Paint.Style.FILL);
                    String zoomText = String.format(DeviceInfo.getLocale(), AdConfig.decodeString(
                            "", ""), zoomRatio);
                    String fullZoom = host.activity.getResources().getString(R.string.zoom) + AdConfig.decodeString("", "") + zoomText;
                    // Drawn in the middle of the canvas.
                    helper.drawText(canvas, paint, fullZoom, -1, Color.BLACK, canvas.getWidth() /
                            2, canvas.getHeight() / 2);
                }
            }
        }

        // Log the layout offset whenever it changes
        final int RECORD_BUTTON_HEIGHT = 135;
        // 135dp is converted to pixels and logged only when it changes or after loadSettings has
        // reset lastLayoutOffset.
        int paramVertical = DensityUtils.dpToPx(RECORD_BUTTON_HEIGHT);
        if (lastLayoutOffset == -1 || paramVertical != lastLayoutOffset) {
            lastLayoutOffset = paramVertical;
            u0_2.g(new StringBuilder().append(AdConfig.decodeString("", "")),
                    lastLayoutOffset, TAG);
        }

        canvas.restore();
    }

    /**
     * Copies preferences and helper options into the fields the draw methods read, then marks the
     * renderer initialized.
     */
    public void loadSettings() {
        Logger.log(TAG, AdConfig.decodeString("", ""));
        zoomEnabled = prefs.preferences.getBoolean(AdConfig.decodeString("", ""), true);
        accentColor = Color.parseColor(prefs.preferences.getString(AdConfig.decodeString("", ""), AdConfig.decodeString("", "")));
        // Needs a current panel whose option keys include the level option, plus that option's
        // preference turned on.
        levelEnabled = host.currentModePanel != null && host.currentModePanel.getOptionKeys().contains(AdConfig.decodeString("", "")) &&
                helper.config.preferences.getBoolean(AdConfig.decodeString("", ""), false);
        angleLineEnabled = helper.isAngleRectEnabled();
        orientationText = helper.getOrientationText();
        gridEnabled = helper.isGridEnabled();
        String res = helper.getOrientation();
        int engineOrientation = host.engine.orientation;
        // In sideways orientations (anything other than 0 or 180), each of the listed values is
        // replaced by its counterpart; other values stay unchanged.
        if (engineOrientation != 0 && engineOrientation != 180) {
            // Sideways orientations swap each known value for its counterpart
            if (res.equals(AdConfig.decodeString("", ""))) {
                res = AdConfig.decodeString("", "");
            } else if (res.equals(AdConfig.decodeString("", ""))) {
                res = AdConfig.decodeString("", "");
            } else if (res.equals(AdConfig.decodeString("", ""))) {
                res = AdConfig.decodeString("", "");
            } else if (res.equals(AdConfig.decodeString("", ""))) {
                res = AdConfig.decodeString("", "");
            }
        }
        orientation = res;
        hdrModeEnabled = prefs.preferences.getBoolean(AdConfig.decodeString("", ""), false);
        pictureSizeText = prefs.preferences.getString(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
        // Forces the layout offset to be logged again on the next status draw.
        lastLayoutOffset = -1;
        initialized = true;
    }

    /**
     * Hides the centered focus ring and resets its start time; does nothing when the ring is
     * already hidden.
     */
    public void clearFocus() {
        Logger.log(TAG, AdConfig.decodeString("", ""));
        if (focusRingVisible) {
            focusRingVisible = false;
            focusStartTime = 0;
        }
    }

    // Draws the overlay again with the changed settings: they are read anew and the preview view redraws.
    public void requestRender() {
        loadSettings();
        // Redraws only when the panel is a CameraUiHost with a preview view; postInvalidate may be
        // called from any thread.
        if (host.currentModePanel instanceof CameraUiHost) {
            View overlay = ((CameraUiHost) host.currentModePanel).drawPreviewView;
            if (overlay != null) {
                overlay.postInvalidate();
            }
        }
    }
}
