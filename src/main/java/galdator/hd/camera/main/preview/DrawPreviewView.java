/*
 * Draws the camera preview's overlays on a plain View and turns touches into zoom, blur-circle and
 * focus input. onDraw first checks isPreviewBlocked. Unless the controller is dimmed, it then
 * paints flash fills, a composition grid chosen by name, a centered focus grid with shaded bands,
 * status, level and focus indicators and face boxes, and last the blur ring while drawMode is 1.
 * onTouchEvent handles vertical swipes for zoom, then moves or resizes the blur circle through its
 * CornerIndicator and writes the result into the GPU blur filter as normalized values.
 * setupOverlay does the reverse, reading the filter to rebuild the circle's views after a size
 * change or activation, so the blur filter holds the circle between rebuilds. controller,
 * adjustOptions and overlayHolder are public fields assigned from outside; with no controller the
 * view draws nothing and swallows every touch.
 */
package galdator.hd.camera.main.preview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.u0_2;

import app.ads.AdConfig;

import controller.CameraController;

import app.camera.overlay.AspectRatioHelper;
import app.camera.overlay.CameraOverlayRenderer;
import app.camera.overlay.CameraTypes;

import app.overlay.CornerIndicator;
import app.overlay.OverlayHolder;

import widget.CornerIconView;
import widget.FrameView;

import app.device.DensityUtils;

import app.filter.BlurFilter;
import app.filter.GpuFilter;
import app.filter.Uniform2fvTask;

import app.filter.FilterType;

import paint.GridColors;

import touch.TouchState;

import log.Logger;

import spiral.IntFormatter;

import camera.CameraDevice;

import compat.ColorCompat;

import app.camera3.AdjustOptions;
import app.camera3.FilterGLSurfaceView;

import geometry.AppSettings;

import galdator.hd.camera.R;

/**
 * 绘制预览的View
 */

public class DrawPreviewView extends View {
    /**
     * Log tag passed to every Logger.debug call in this class and to the layout log call.
     */
    public static final String TAG = AdConfig.decodeString("", "");

    public Runnable redrawRunnable;
    /**
     * Last measured size in pixels. Both stay 0 until the first layout, and the zero checks in
     * onLayout and setActive keep setupOverlay from running before the size is known. They are
     * also the divisors that convert the blur circle between pixels and the filter's normalized
     * values.
     */
    public int viewWidth, viewHeight;
    public final Handler handler = new Handler();
    /**
     * 1 while the blur circle is active, 0 otherwise. setActive writes it and setupOverlay copies
     * it into the holder's touchSlop, which onTouchEvent checks; onDraw draws the blur ring only
     * when it is 1.
     */
    public int drawMode = 0;
    /**
     * Camera-side state read on every draw and touch; when null, isPreviewBlocked reports the
     * preview as blocked, so nothing is drawn and touches are consumed.
     */
    public AspectRatioHelper controller;
    /**
     * Cast to AdjustOptions in isPreviewBlocked; when it is available, the view is only live while
     * the controller is locked and not focusing.
     */
    public AdjustOptions adjustOptions;
    /**
     * Shares the blur circle geometry and its child views with the blur layout found in its
     * activity; setupOverlay fills it and onTouchEvent reads its indicator.
     */
    public OverlayHolder overlayHolder;
    /**
     * Blur circle in view pixels. setupOverlay derives these values from the filter, onTouchEvent
     * copies them back from the indicator when a step is committed and a blur filter exists, and
     * drawBlurOverlay passes them to the FrameView.
     */
    public float centerX, centerY, radius;
    /**
     * Frames left during a pinch in which the blur ring is still drawn; onDraw counts it down from
     * 3 and resets it to 3 on any frame without a pinch.
     */
    public int skipFrames = 3;
    /**
     * Anchor of the swipe-to-zoom gesture. It only moves when a horizontal move is seen or a zoom
     * step is taken, so small vertical moves add up until they pass 40 pixels.
     */
    public float lastX, lastY;
    /**
     * Set when a swipe has changed the zoom, so that the matching ACTION_UP is consumed instead of
     * being passed on to the later stages.
     */
    public boolean dragging = false;
    /**
     * Result of the last overlay gesture step, or null when the overlay did not handle the event.
     * onDraw uses it to detect pinching and onTouchEvent turns it into the flags for
     * dispatchTouch.
     */
    public TouchState gestureState;

    /**
     * Layout-inflation constructor; all wiring happens later through the public fields.
     */
    public DrawPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rebuilds the blur overlay only when the measured size really changed, so repeated layout
     * passes at the same size keep the existing indicator and its views. A change to zero width or
     * height is stored but triggers no rebuild; the next nonzero size will.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int newWidth = getMeasuredWidth();
        int newHeight = getMeasuredHeight();
        if (newWidth != viewWidth || newHeight != viewHeight) {
            viewWidth = newWidth;
            viewHeight = newHeight;
            String tag = TAG;
            u0_2.g(u0_2.d(new StringBuilder().append(AdConfig.decodeString("", "")), viewWidth, tag)
                    .append(AdConfig.decodeString("", "")), viewHeight, tag);
            // setupOverlay scales normalized filter values by these sizes, so it is skipped while
            // either is zero.
            if (viewWidth != 0 && viewHeight != 0) {
                setupOverlay();
            }
        }
    }

    /**
     * Looks up the blur entry in the filter group of the controller's surface view and returns it
     * cast to BlurFilter, or null when no blur filter is registered. The surface view has to be a
     * FilterGLSurfaceView or the cast fails.
     */
    private BlurFilter getZoomBlurFilter() {
        GpuFilter f = ((FilterGLSurfaceView) controller.surfaceView).getGroupFilter().registry.get(FilterType.BLUR);
        if (f == null)
            return null;
        return (BlurFilter) f;
    }

    /**
     * Draws the blur ring with this view's own center and radius, not the indicator's live values.
     * It does nothing while no holder or FrameView exists, which is the case before setupOverlay
     * has built them.
     */
    public final void drawBlurOverlay(Canvas canvas) {
        if (overlayHolder == null) return;
        FrameView ov = overlayHolder.viewHolder;
        if (ov == null) return;
        ov.draw(canvas, centerX, centerY, radius);
    }

    /**
     * Places the blur circle in pixels from the filter's normalized center and zoom and stores the
     * geometry in the holder. If the activity has the blur layout, it replaces the layout's
     * children with a fresh, hidden CornerIconView and FrameView plus a CornerIndicator wired to
     * both. A user's edit survives a rebuild only because onTouchEvent wrote it into the filter
     * first.
     */
    public final void setupOverlay() {
        if (overlayHolder == null)
            return;
        // Defaults used when no blur filter is registered. Despite their names, the three locals
        // hold the normalized x, the normalized y and the radius as a fraction of the width.
        float density = 0.5f;
        float offsetX = 0.5f;
        float offsetY = 0.2778f;
        BlurFilter f = getZoomBlurFilter();
        if (f != null) {
            density = f.center[0];
            offsetX = f.center[1];
            offsetY = f.zoom;
            // A filter y of 0.75, counted from the bottom, becomes 0.25 here and so gives centerY
            // 360 on a 1440 pixel tall view.
            offsetX = 1 - offsetX; // inverse y
        }
        // With the defaults on a 1080 by 1440 view: centerX = 1080 × 0.5 = 540, centerY = 1440 ×
        // 0.5 = 720, radius = 1080 × 0.2778 ≈ 300. The radius scales with the width only.
        centerX = viewWidth * density;
        centerY = viewHeight * offsetX;
        radius = viewWidth * offsetY;
        OverlayHolder holder = overlayHolder;
        holder.width = viewWidth;
        holder.height = viewHeight;
        holder.centerX = centerX;
        holder.centerY = centerY;
        holder.radius = radius;
        // touchSlop receives drawMode, so a rebuild while inactive leaves the new indicator
        // ignoring touches until setActive(true) rebuilds it again.
        holder.touchSlop = drawMode;
        // The blur layout is looked up in the activity, not under this view. When it is absent,
        // only the geometry is stored and no views or indicator are rebuilt.
        RelativeLayout layout = (RelativeLayout) holder.activity.findViewById(R.id.layout_blur);
        holder.overlayLayout = layout;
        if (layout != null) {
            // Clearing first keeps each rebuild from stacking another pair of views on top of the
            // old ones.
            layout.removeAllViews();
            // The indicator starts from the same center and radius as the views; its last argument
            // is a tenth of the view width.
            holder.indicator = new CornerIndicator(holder.activity, holder.centerX, holder.centerY, holder.radius,
                    0.1F * holder.width);
            holder.canvasView = new CornerIconView(holder.activity, holder.width, holder.height);
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(holder.width, holder.height);
            imageParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            holder.canvasView.setLayoutParams(imageParams);
            holder.canvasView.update(1, holder.centerX, holder.centerY, holder.radius, null, null);
            holder.canvasView.setVisibility(View.GONE);
            // The CornerIconView is added first, so the FrameView added after it draws on top
            // within the RelativeLayout.
            holder.overlayLayout.addView(holder.canvasView);
            // Full-size, top-aligned FrameView; the same object is drawn directly by
            // drawBlurOverlay and is the target of the indicator's animations in onTouchEvent.
            holder.viewHolder = new FrameView(holder.activity, holder.width, holder.height);
            RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(holder.width, holder.height);
            overlayParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            holder.viewHolder.setLayoutParams(overlayParams);
            holder.viewHolder.update(holder.centerX, holder.centerY, holder.radius);
            holder.viewHolder.setVisibility(View.GONE);
            holder.overlayLayout.addView(holder.viewHolder);
            // The indicator is wired only after both views exist, because it keeps references to
            // them, and both of its callbacks are set to null.
            CornerIndicator indicator = holder.indicator;
            indicator.overlayView = holder.canvasView;
            indicator.viewHolder = holder.viewHolder;
            indicator.changeCallback = null;
            indicator.finishCallback = null;
            // Three animations are loaded from the indicator's own context and each is passed to
            // setupAnimation; onTouchEvent later starts showAnimation and fadeAnimation on the
            // FrameView.
            indicator.showAnimation = AnimationUtils.loadAnimation(indicator.appContext, R.anim.alpha_in);
            indicator.fadeAnimation = AnimationUtils.loadAnimation(indicator.appContext, R.anim.photo_alpha_out);
            indicator.hideAnimation = AnimationUtils.loadAnimation(indicator.appContext, R.anim.photo_alpha_in);
            indicator.setupAnimation(indicator.showAnimation);
            indicator.setupAnimation(indicator.fadeAnimation);
            indicator.setupAnimation(indicator.hideAnimation);
        }
    }

    /**
     * Returns true when the view must not draw or react: with no controller, or, when the adjust
     * options are available, unless the controller is locked and not focusing. When the options
     * are not available the view is live. Both onDraw and onTouchEvent bail out on true.
     */
    public final boolean isPreviewBlocked() {
        if (controller == null) return true;
        if (((AdjustOptions) adjustOptions).isAvailable()) {
            // Locked and not focusing gives false (live); unlocked, or locked but focusing, gives
            // true (blocked).
            return !(controller.locked && !controller.isFocusing());
        }
        return false;
    }

    /**
     * Switches the blur circle on or off. The mode is stored even before the first layout, and
     * setupOverlay, called later from onLayout, copies it into the holder.
     */
    public void setActive(boolean enabled) {
        drawMode = enabled ? 1 : 0;

        if (viewWidth != 0 && viewHeight != 0) {
            if (enabled) {
                // A rebuild reads the filter again, so the circle reappears where it was last
                // committed.
                setupOverlay();
            } else {
                // Clear overlay
                if (overlayHolder != null) {
                    // With touchSlop 0, onTouchEvent skips the indicator and leaves gestureState
                    // null, so dispatchTouch receives all flags true.
                    overlayHolder.touchSlop = 0;
                    RelativeLayout container = overlayHolder.overlayLayout;
                    if (container != null) {
                        container.removeAllViews();
                    }
                }
            }
        }
    }
    /**
     * Paints the overlays in a fixed order, so later layers cover earlier ones: fill, composition
     * grid, focus grid and bands, status, level and focus indicators, face boxes, and last the
     * blur ring. The paint belongs to the renderer and is shared by all steps, so each step sets
     * the color, style or width it needs and some reset them afterwards.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Blocked also covers a null controller, so the unchecked uses of controller below depend
        // on this check.
        if (isPreviewBlocked())
            return;
        AspectRatioHelper helper = controller;
        // While dimmed, none of the camera overlays are drawn, but the blur ring below still is.
        if (!helper.dim) {
            // A focus that has been pending for more than a second counts as finished
            if (helper.focusState != 3 && helper.focusStartTime != -1L
                    && System.currentTimeMillis() > helper.focusStartTime + 1000L) {
                // Example: a focus started at 10,000 ms is forced to state 3 on the first frame
                // drawn after 11,000 ms; a start time of -1 means no focus is pending.
                helper.focusState = 3;
            }

            // The renderer hangs off the controller's host, which is cast to AdjustOptions; its
            // settings are loaded on the first frame that finds it uninitialized.
            CameraOverlayRenderer overlay = ((AdjustOptions) helper.host).overlayRenderer;
            if (!overlay.initialized) {
                Logger.debug(CameraOverlayRenderer.TAG, AdConfig.decodeString("", ""));
                overlay.loadSettings();
            }
            AspectRatioHelper engine = overlay.host.engine;
            CameraDevice cameraDevice = engine.cameraDevice;
            // One timestamp is taken per frame and passed to both the status and focus indicator
            // calls, so they work from the same time.
            long t = System.currentTimeMillis();
            // An opaque white fill over the whole canvas while a camera is open and focus is
            // locked; it takes priority over the scene-mode check below.
            if (cameraDevice != null && overlay.focusLocked) {
                overlay.paint.setColor(
                        Color.WHITE
                );
                canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), overlay.paint);
            } else if (AdConfig.decodeString("", "").equals(engine.getSceneMode())) {
                overlay.paint.setColor(
                        Color.WHITE
                );
                // The scene-mode fill is partly see-through (alpha 200 of 255); alpha is set back
                // to 255 because the shared paint would otherwise carry it into the grid lines.
                overlay.paint.setAlpha(200);
                canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), overlay.paint);
                overlay.paint.setAlpha(255);
            }

            // The composition grids are drawn only while a camera device is open, and all use the
            // thin stroke width.
            if(overlay.host.engine.cameraDevice != null) {
                overlay.paint.setStrokeWidth(overlay.thinStrokeWidth);
                if (overlay.hdrModeEnabled) {
                    overlay.paint.setColor(overlay.whiteColor);
                    // Rule of thirds: on a 1080 by 1440 canvas the lines sit at x 360 and 720 and
                    // at y 480 and 960. The -1 keeps the end points on the last pixel row or
                    // column.
                    canvas.drawLine(canvas.getWidth() / 3.0f, 0, canvas.getWidth() / 3.0f, canvas.getHeight() - 1, overlay.paint);
                    canvas.drawLine(canvas.getWidth() * 2.0f / 3.0f, 0, canvas.getWidth() * 2.0f / 3.0f, canvas.getHeight() - 1, overlay.paint);
                    canvas.drawLine(0, canvas.getHeight() / 3.0f, canvas.getWidth() - 1, canvas.getHeight() / 3.0f, overlay.paint);
                    canvas.drawLine(0, canvas.getHeight() * 2.0f / 3.0f, canvas.getWidth() - 1, canvas.getHeight() * 2.0f / 3.0f, overlay.paint);
                } else {
                    // Resolve the grid style by its name
                    String gridType = overlay.pictureSizeText;
                    int gridIndex;
                    // The hash narrows the candidates and equals confirms the match, because
                    // different strings can share a hash; any unmatched name leaves -1, which
                    // draws no grid.
                    switch (gridType.hashCode()) {
                        case -983223078:
                            gridIndex = gridType.equals(AdConfig.decodeString("", "")) ? 8 : -1;
                            break;
                        case -949288512:
                            gridIndex = gridType.equals(AdConfig.decodeString("", "")) ? 2 : -1;
                            break;
                        case 312411995:
                            gridIndex = gridType.equals(AdConfig.decodeString("", "")) ? 1 : -1;
                            break;
                        case 312411996:
                            gridIndex = gridType.equals(AdConfig.decodeString("", "")) ? 0 : -1;
                            break;
                        case 650064556:
                            gridIndex = gridType.equals(AdConfig.decodeString("", "")) ? 6 : -1;
                            break;
                        case 650064557:
                            gridIndex = gridType.equals(AdConfig.decodeString("", "")) ? 7 : -1;
                            break;
                        case 1159419347:
                            gridIndex = gridType.equals(AdConfig.decodeString("", "")) ? 5 : -1;
                            break;
                        case 1587922384:
                            gridIndex = gridType.equals(AdConfig.decodeString("", "")) ? 4 : -1;
                            break;
                        case 1908857827:
                            gridIndex = gridType.equals(AdConfig.decodeString("", "")) ? 3 : -1;
                            break;
                        default:
                            gridIndex = -1;
                            break;
                    }
                    switch (gridIndex) {
                        // Golden section on both axes: the lines sit at 1/2.618 ≈ 0.382 and
                        // 1.618/2.618 ≈ 0.618 of the size, so at 412.5 and 667.5 on a 1080 pixel
                        // width.
                        case 0: {
                            overlay.paint.setColor(overlay.whiteColor);
                            canvas.drawLine(canvas.getWidth() / 2.618f, 0, canvas.getWidth() / 2.618f, canvas.getHeight() - 1, overlay.paint);
                            canvas.drawLine(canvas.getWidth() * 1.618f / 2.618f, 0, canvas.getWidth() * 1.618f / 2.618f, canvas.getHeight() - 1, overlay.paint);
                            canvas.drawLine(0, canvas.getHeight() / 2.618f, canvas.getWidth() - 1, canvas.getHeight() / 2.618f, overlay.paint);
                            canvas.drawLine(0, canvas.getHeight() * 1.618f / 2.618f, canvas.getWidth() - 1, canvas.getHeight() * 1.618f / 2.618f, overlay.paint);
                            break;
                        }
                        // Golden section for the verticals only; the single horizontal line halves
                        // the height.
                        case 1: {
                            overlay.paint.setColor(overlay.whiteColor);
                            canvas.drawLine(canvas.getWidth() / 2.618f, 0, canvas.getWidth() / 2.618f, canvas.getHeight() - 1, overlay.paint);
                            canvas.drawLine(canvas.getWidth() * 1.618f / 2.618f, 0, canvas.getWidth() * 1.618f / 2.618f, canvas.getHeight() - 1, overlay.paint);
                            canvas.drawLine(0, canvas.getHeight() / 2.0f, canvas.getWidth() - 1, canvas.getHeight() / 2.0f, overlay.paint);
                            break;
                        }
                        // One construction serves four styles: 2 draws it as is, 3 mirrors it left
                        // to right, 4 mirrors it top to bottom and 5 turns it half a turn, each
                        // about the canvas center. The outer save and restore undo the transform
                        // before the next layer.
                        case 2:
                        case 3:
                        case 4:
                        case 5: {
                            canvas.save();
                            if (gridIndex == 3) {
                                canvas.scale(-1.0f, 1.0f, canvas.getWidth() * 0.5f, canvas.getHeight() * 0.5f);
                            } else if (gridIndex == 5) {
                                canvas.rotate(180, canvas.getWidth() * 0.5f, canvas.getHeight() * 0.5f);
                            } else if (gridIndex == 4) {
                                canvas.scale(1.0f, -1.0f, canvas.getWidth() * 0.5f, canvas.getHeight() * 0.5f);
                            }
                            overlay.paint.setColor(overlay.whiteColor);
                            // The shared paint switches to STROKE for outlines here and back to
                            // FILL after the loop, because the focus grid rectangles and the end
                            // of the face boxes expect FILL.
                            overlay.paint.setStyle(Paint.Style.STROKE);
                            overlay.paint.setStrokeWidth(overlay.thinStrokeWidth);
                            int a = 34;
                            int b = 21;
                            int w = canvas.getWidth();
                            int h = canvas.getHeight();
                            // First cell width from the ratio 21/34 ≈ 0.618; on a 1080 pixel width
                            // it is 667, leaving 413 for the rest.
                            int n = (int) ((double) w * 21 / 34);
                            int x = 0;
                            int y = 0;
                            // Each pass cuts four cells from the current region, going left, top,
                            // right, bottom, and leaves an inner remainder at (x, y) of size w by
                            // h for the next pass. a, b, c and d carry the ratio from one cut to
                            // the next, and two passes give eight cells.
                            for (int i = 0; i < 2; i++) {
                                canvas.save();
                                // overlay.rectF is reused for both the clip and the shape, so the
                                // clip is applied before rectF is reset; each save and restore
                                // pair drops the clip again.
                                RectF rect = overlay.rectF;
                                int right1 = x + n;
                                rect.set(x, y, right1, y + h);
                                canvas.clipRect(overlay.rectF);
                                canvas.drawRect(overlay.rectF, overlay.paint);
                                // The shape's box is twice the cell in each direction and centered
                                // on the cell's inner corner, so the clip shows exactly one
                                // quarter of it. The other three cells repeat this pattern with a
                                // different quarter.
                                overlay.rectF.set(x, y, n * 2 + x, h * 2 + y);
                                // The returned int becomes the next term of the ratio chain: c
                                // sets the height of the top cell and later the width of the right
                                // cell.
                                int c = IntFormatter.drawSegment(canvas, overlay.rectF, overlay.paint, a, b);
                                canvas.restore();
                                // For the first pass on a 1080 pixel width, w2 = 1080 − 667 = 413.
                                // The top cell is w2 wide and h·c/b tall, starting at the left
                                // cell's right edge.
                                int w2 = w - n;
                                int h2 = (int) (h * (double) c / b);

                                canvas.save();
                                int bottom1 = y + h2;
                                overlay.rectF.set(right1, y, right1 + w2, bottom1);
                                canvas.clipRect(overlay.rectF);
                                canvas.drawRect(overlay.rectF, overlay.paint);
                                overlay.rectF.set(right1 - w2, y, right1 + w2, h2 * 2 + y);
                                int d = IntFormatter.drawSegment(canvas, overlay.rectF, overlay.paint, b, c);
                                canvas.restore();
                                int h3 = h - h2;
                                // The right cell takes w3 = w2·d/c of the remaining width at the
                                // right edge; the leftover width becomes the new w and lies
                                // between the left cell and the right cell.
                                int w3 = (int) (w2 * (double) d / c);
                                w = w2 - w3;
                                int left2 = right1 + w;

                                canvas.save();
                                overlay.rectF.set(left2, bottom1, left2 + w3, bottom1 + h3);
                                canvas.clipRect(overlay.rectF);
                                canvas.drawRect(overlay.rectF, overlay.paint);
                                overlay.rectF.set(left2 - w3, bottom1 - h3, left2 + w3, bottom1 + h3);
                                a = IntFormatter.drawSegment(canvas, overlay.rectF, overlay.paint, c, d);
                                canvas.restore();
                                // The bottom cell starts at the left cell's right edge again, at
                                // the bottom of the area left between the left and right cells;
                                // the height above it, h3 − h4, becomes the new h.
                                x = left2 - w;
                                int h4 = (int) (h3 * (double) a / d);
                                h = h3 - h4;
                                int top3 = bottom1 + h;

                                canvas.save();
                                overlay.rectF.set(x, top3, x + w, top3 + h4);
                                canvas.clipRect(overlay.rectF);
                                canvas.drawRect(overlay.rectF, overlay.paint);
                                overlay.rectF.set(x, top3 - h4, w * 2 + x, top3 + h4);
                                b = IntFormatter.drawSegment(canvas, overlay.rectF, overlay.paint, d, a);
                                canvas.restore();
                                // The next region's top is the top cell's bottom, and its first
                                // cell width keeps the ratio b/a.
                                y = top3 - h;
                                n = (int) ((double) w * b / a);
                            }
                            canvas.restore();
                            overlay.paint.setStyle(Paint.Style.FILL);
                            break;
                        }
                        // Diagonal style: one full diagonal plus perpendiculars dropped onto it
                        // from the two other corners. angle has tangent width/height; on 1080 by
                        // 1440 this gives cos 0.8 and sin 0.6, so rectSide1 = 1152, rectSide2 ≈
                        // 691.2 and rectSide3 ≈ 921.6.
                        case 6:
                        case 7: {
                            overlay.paint.setColor(overlay.whiteColor);
                            double angle = Math.atan2(canvas.getWidth(), canvas.getHeight());
                            double rectSide1 = Math.cos(angle) * canvas.getHeight();
                            float rectSide2 = (float) (Math.sin(angle) * rectSide1);
                            float rectSide3 = (float) (Math.cos(angle) * rectSide1);

                            // When the style name matches this string, the main line runs from the
                            // bottom-left to the top-right corner; otherwise from the top-left to
                            // the bottom-right. Either way the two short lines meet it at right
                            // angles.
                            if (overlay.pictureSizeText.equals(AdConfig.decodeString("", ""))) {
                                canvas.drawLine(0, canvas.getHeight() - 1, canvas.getWidth() - 1, 0, overlay.paint);
                                canvas.drawLine(0, 0, rectSide2, canvas.getHeight() - rectSide3, overlay.paint);
                                canvas.drawLine(canvas.getWidth() - 1 - rectSide2, rectSide3 - 1, canvas.getWidth() - 1, canvas.getHeight() - 1, overlay.paint);
                            } else {
                                // Check on 1080 by 1440: the second line ends near (388, 518) and
                                // the third starts near (691, 921), both on the diagonal y =
                                // 1440/1080·x to within a pixel.
                                canvas.drawLine(0, 0, canvas.getWidth() - 1, canvas.getHeight() - 1, overlay.paint);
                                canvas.drawLine(canvas.getWidth() - 1, 0, canvas.getWidth() - 1 - rectSide2, canvas.getHeight() - rectSide3, overlay.paint);
                                canvas.drawLine(rectSide2, rectSide3 - 1, 0, canvas.getHeight() - 1, overlay.paint);
                            }
                            break;
                        }
                        // Two diagonals of a square anchored at the top-left corner whose side is
                        // the larger of the canvas width and height.
                        case 8: {
                            overlay.paint.setColor(overlay.whiteColor);
                            int diff = canvas.getWidth() - canvas.getHeight();
                            if (diff >= 0) {
                                canvas.drawLine(0, 0, canvas.getWidth() - 1, canvas.getWidth() - 1, overlay.paint);
                                canvas.drawLine(canvas.getWidth() - 1, 0, 0, canvas.getWidth() - 1, overlay.paint);
                            } else {
                                canvas.drawLine(0, 0, canvas.getHeight() - 1, canvas.getHeight() - 1, overlay.paint);
                                canvas.drawLine(canvas.getHeight() - 1, 0, 0, canvas.getHeight() - 1, overlay.paint);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }

            // Focus grid: a 62 dp square at the canvas center, split into halves or thirds by the
            // layout name, with the chosen cell filled and the area outside a band shaded.
            if (overlay.gridEnabled && overlay.host.engine.cameraDevice != null) {
                overlay.paint.setColor(Color.WHITE);
                overlay.paint.setStrokeWidth(overlay.strokeWidth);
                overlay.paint.setStyle(Paint.Style.STROKE);
                int width = canvas.getWidth(), height = canvas.getHeight();

                // If dpToPx returns 186 (3 pixels per dp), then on 1080 by 1440 the square spans x
                // 447 to 633 and y 627 to 813.
                int focusSize = DensityUtils.dpToPx(62.0F);

                float left = (width - focusSize) / 2.0f;
                float top = (height - focusSize) / 2.0f;
                float right = (width + focusSize) / 2.0f;
                float bottom = (height + focusSize) / 2.0f;

                float centerX = width / 2.0f;
                float centerY = height / 2.0f;

                // A third of the square, 62 pixels in that example; the hCenterRow values are the
                // inner third lines.
                float cellSizePortrait = focusSize / 3.0f;

                float hCenterRowLeft = left + cellSizePortrait;
                float hCenterRowRight = right - cellSizePortrait;
                float hCenterRowTop = top + cellSizePortrait;
                float hCenterRowBottom = bottom - cellSizePortrait;

                // The outline is stroked before the style changes to FILL, which the cell and band
                // rectangles below use.
                canvas.drawRect(left, top, right, bottom, overlay.paint);
                overlay.paint.setStyle(Paint.Style.FILL);

                // Resolve the focus grid layout by its name
                String layoutName = overlay.orientation;
                int layoutIndex = -1;
                // Same hash-then-equals lookup as the composition grid; an unknown name leaves -1
                // and only the outline is drawn.
                switch (layoutName.hashCode()) {
                    case -1564437319:
                        if (layoutName.equals(AdConfig.decodeString("", ""))) {
                            layoutIndex = 0;
                        }
                        break;
                    case -1564437318:
                        if (layoutName.equals(AdConfig.decodeString("", ""))) {
                            layoutIndex = 1;
                        }
                        break;
                    case 1283013794:
                        if (layoutName.equals(AdConfig.decodeString("", ""))) {
                            layoutIndex = 4;
                        }
                        break;
                    case 1283013799:
                        if (layoutName.equals(AdConfig.decodeString("", ""))) {
                            layoutIndex = 5;
                        }
                        break;
                    case 1922417127:
                        if (layoutName.equals(AdConfig.decodeString("", ""))) {
                            layoutIndex = 2;
                        }
                        break;
                    case 1922417128:
                        if (layoutName.equals(AdConfig.decodeString("", ""))) {
                            layoutIndex = 3;
                        }
                        break;
                    default:
                        break;
                }

                switch (layoutIndex) {
                    // Two columns. The highlighted cell is drawn only for a focusIndex of 0 or 1.
                    // GridColors.applyAndColumn gets the paint, the color resource, the index and
                    // the column count, and its result picks the cell edges.
                    case 0: {
                        canvas.drawLine(centerX, top, centerX, bottom, overlay.paint);
                        int index = overlay.helper.focusIndex;
                        CameraController activity = overlay.host;
                        int orientation = activity.engine.sensorRotation;
                        if (index >= 0 && index <= 1) {
                            Object colorLock = ColorCompat.lock;
                            int column = GridColors.applyAndColumn(activity.activity, R.color.red_fc2048_70, overlay.paint, index, 2);

                            float[] x;
                            // With a sensor rotation of 90 or 180 the edge list runs right to
                            // left, so column 0 lands on the right half.
                            if (orientation != 90 && orientation != 180)
                                x = new float[]{left, centerX, right};
                            else
                                x = new float[]{right, centerX, left};

                            canvas.drawRect(x[column], top, x[column + 1], bottom, overlay.paint);
                        }
                        Object colorLock = ColorCompat.lock;
                        // The returned int is used as the width of the shaded region. Two
                        // rectangles are drawn across the full height, leaving a gap of half the
                        // canvas height centered on half that width. With 1080 and 1440, the gap
                        // is 720 and the shading covers x 0 to 180 and 900 to 1080.
                        int bandDimension = android.support.v4.media.a_2.a(overlay.host.activity, R.color.black_111010_80, overlay.paint, canvas);
                        float rightBandStart = bandDimension;
                        float imgHeight = canvas.getHeight();
                        float gap = imgHeight / 2.0f;
                        canvas.drawRect(0, 0, (rightBandStart - gap) / 2.0f, imgHeight, overlay.paint);
                        canvas.drawRect((gap + rightBandStart) / 2.0f, 0, rightBandStart, imgHeight, overlay.paint);
                        break;
                    }
                    // Three columns, for focusIndex 0 to 2; the edges reverse for rotation 90 or
                    // 180 as in the two-column layout.
                    case 1: {
                        canvas.drawLine(hCenterRowLeft, top, hCenterRowLeft, bottom, overlay.paint);
                        canvas.drawLine(hCenterRowRight, top, hCenterRowRight, bottom, overlay.paint);
                        int index = overlay.helper.focusIndex;
                        CameraController activity = overlay.host;
                        int orientation = activity.engine.sensorRotation;
                        if (index >= 0 && index <= 2) {
                            Object colorLock = ColorCompat.lock;
                            int column = GridColors.applyAndColumn(activity.activity, R.color.red_fc2048_70, overlay.paint, index, 3);

                            float[] x;
                            if (orientation != 90 && orientation != 180) {
                                x = new float[]{left, hCenterRowLeft, hCenterRowRight, right};
                            } else {
                                x = new float[]{right, hCenterRowRight, hCenterRowLeft, left};
                            }

                            canvas.drawRect(x[column], top, x[column + 1], bottom, overlay.paint);
                        }
                        Object colorLock = ColorCompat.lock;
                        int bandDimension = android.support.v4.media.a_2.a(overlay.host.activity, R.color.black_111010_80, overlay.paint, canvas);
                        float rightBandStart = bandDimension;
                        float imgHeight = canvas.getHeight();
                        // The gap here is a third of the height: with 1080 and 1440 it is 480, so
                        // the shading covers x 0 to 300 and 780 to 1080.
                        float gap = imgHeight / 3.0f;
                        canvas.drawRect(0, 0, (rightBandStart - gap) / 2.0f, imgHeight, overlay.paint);
                        canvas.drawRect((gap + rightBandStart) / 2.0f, 0, rightBandStart, imgHeight, overlay.paint);
                        break;
                    }
                    // Two rows. The rows reverse for rotations 180 and 270 rather than 90 and 180,
                    // because rows run along the other axis.
                    case 2: {
                        canvas.drawLine(left, centerY, right, centerY, overlay.paint);
                        int index = overlay.helper.focusIndex;
                        CameraController activity = overlay.host;
                        int orientation = activity.engine.sensorRotation;
                        if (index >= 0 && index <= 1) {
                            Object colorLock = ColorCompat.lock;
                            int row = GridColors.applyAndColumn(activity.activity, R.color.red_fc2048_70, overlay.paint, index, 2);

                            float[] y;
                            if (orientation != 180 && orientation != 270) {
                                y = new float[]{top, centerY, bottom};
                            } else {
                                y = new float[]{bottom, centerY, top};
                            }

                            canvas.drawRect(left, y[row], right, y[row + 1], overlay.paint);
                        }
                        Object colorLock = ColorCompat.lock;
                        int bandDimension = android.support.v4.media.a_2.a(overlay.host.activity, R.color.black_111010_80, overlay.paint, canvas);
                        float rightBandStart = bandDimension;
                        float imgHeight = canvas.getHeight();
                        // The bands are now top and bottom across the returned width, with a gap
                        // of half that width. With 1080 and 1440 the gap is 540, and the shading
                        // covers y 0 to 450 and 990 to 1440.
                        float gap = rightBandStart / 2.0f;
                        canvas.drawRect(0, 0, rightBandStart, (imgHeight - gap) / 2.0f, overlay.paint);
                        canvas.drawRect(0, (gap + imgHeight) / 2.0f, rightBandStart, imgHeight, overlay.paint);
                        break;
                    }
                    // Three rows with the same rotation rule. The gap is a third of the returned
                    // width, so with 1080 and 1440 the shading covers y 0 to 540 and 900 to 1440.
                    case 3: {
                        canvas.drawLine(left, hCenterRowTop, right, hCenterRowTop, overlay.paint);
                        canvas.drawLine(left, hCenterRowBottom, right, hCenterRowBottom, overlay.paint);
                        int index = overlay.helper.focusIndex;
                        CameraController activity = overlay.host;
                        int orientation = activity.engine.sensorRotation;
                        if (index >= 0 && index <= 2) {
                            Object colorLock = ColorCompat.lock;
                            int row = GridColors.applyAndColumn(activity.activity, R.color.red_fc2048_70, overlay.paint, index, 3);

                            float[] y;
                            if (orientation != 180 && orientation != 270) {
                                y = new float[]{top, hCenterRowTop, hCenterRowBottom, bottom};
                            } else {
                                y = new float[]{bottom, hCenterRowBottom, hCenterRowTop, top};
                            }

                            canvas.drawRect(left, y[row], right, y[row + 1], overlay.paint);
                        }
                        Object colorLock = ColorCompat.lock;
                        int bandDimension = android.support.v4.media.a_2.a(overlay.host.activity, R.color.black_111010_80, overlay.paint, canvas);
                        float rightBandStart = bandDimension;
                        float imgHeight = canvas.getHeight();
                        float gap = rightBandStart / 3.0f;
                        canvas.drawRect(0, 0, rightBandStart, (imgHeight - gap) / 2.0f, overlay.paint);
                        canvas.drawRect(0, (gap + imgHeight) / 2.0f, rightBandStart, imgHeight, overlay.paint);
                        break;
                    }
                    // Two by two: row is index / 2 and the column comes from the helper. Rotation
                    // 90 reverses x, 180 reverses both axes and 270 reverses y; 90 and 270 also
                    // index x by row and y by column.
                    case 4: {
                        canvas.drawLine(centerX, top, centerX, bottom, overlay.paint);
                        canvas.drawLine(left, centerY, right, centerY, overlay.paint);
                        int index = overlay.helper.focusIndex;
                        CameraController activity = overlay.host;
                        int orientation = activity.engine.sensorRotation;
                        if (index >= 0 && index <= 3) {
                            Object colorLock = ColorCompat.lock;
                            int col = GridColors.applyAndColumn(activity.activity, R.color.red_fc2048_70, overlay.paint, index, 2);
                            // Example with rotation 0 and index 2: row = 1, so the cell spans y
                            // centerY to bottom. The helper's column then picks left to centerX or
                            // centerX to right.
                            int row = index / 2;

                            float x1, y1, x2, y2;
                            float[] x;
                            float[] y;

                            switch (orientation) {
                                case 90: {
                                    x = new float[]{right, centerX, left};
                                    y = new float[]{top, centerY, bottom};
                                    x1 = x[row];
                                    y1 = y[col];
                                    x2 = x[row + 1];
                                    y2 = y[col + 1];
                                    break;
                                }
                                case 180: {
                                    x = new float[]{right, centerX, left};
                                    y = new float[]{bottom, centerY, top};
                                    x1 = x[col];
                                    y1 = y[row];
                                    x2 = x[col + 1];
                                    y2 = y[row + 1];
                                    break;
                                }
                                case 270: {
                                    x = new float[]{left, centerX, right};
                                    y = new float[]{bottom, centerY, top};
                                    x1 = x[row];
                                    y1 = y[col];
                                    x2 = x[row + 1];
                                    y2 = y[col + 1];
                                    break;
                                }
                                default: {
                                    x = new float[]{left, centerX, right};
                                    y = new float[]{top, centerY, bottom};
                                    x1 = x[col];
                                    y1 = y[row];
                                    x2 = x[col + 1];
                                    y2 = y[row + 1];
                                    break;
                                }
                            }

                            canvas.drawRect(x1, y1, x2, y2, overlay.paint);
                        }
                        Object colorLock = ColorCompat.lock;
                        // Top and bottom bands leave a square gap whose side equals the returned
                        // value: with 1080 and 1440 the shading covers y 0 to 180 and 1260 to
                        // 1440.
                        int bandHeight = android.support.v4.media.a_2.a(overlay.host.activity, R.color.black_111010_80, overlay.paint, canvas);
                        int imgH = canvas.getHeight();
                        canvas.drawRect(0, 0, bandHeight, (imgH - bandHeight) / 2f, overlay.paint);
                        canvas.drawRect(0, (bandHeight + imgH) / 2f, bandHeight, imgH, overlay.paint);
                        break;
                    }
                    // Three by three, for focusIndex 0 to 8, with row = index / 3. It uses the
                    // same rotation rules as the two-by-two layout, with the third lines as cell
                    // edges.
                    case 5: {
                        canvas.drawLine(hCenterRowLeft, top, hCenterRowLeft, bottom, overlay.paint);
                        canvas.drawLine(hCenterRowRight, top, hCenterRowRight, bottom, overlay.paint);
                        canvas.drawLine(left, hCenterRowTop, right, hCenterRowTop, overlay.paint);
                        canvas.drawLine(left, hCenterRowBottom, right, hCenterRowBottom, overlay.paint);
                        int index = overlay.helper.focusIndex;
                        CameraController activity = overlay.host;
                        int orientation = activity.engine.sensorRotation;
                        if (index >= 0 && index <= 8) {
                            Object colorLock = ColorCompat.lock;
                            int col = GridColors.applyAndColumn(activity.activity, R.color.red_fc2048_70, overlay.paint, index, 3);
                            int row = index / 3;

                            float x1, y1, x2, y2;
                            float[] x;
                            float[] y;

                            if (orientation == 90) {
                                x = new float[]{right, hCenterRowRight, hCenterRowLeft, left};
                                y = new float[]{top, hCenterRowTop, hCenterRowBottom, bottom};
                                x1 = x[row];
                                y1 = y[col];
                                x2 = x[row + 1];
                                y2 = y[col + 1];
                            } else if (orientation == 180) {
                                x = new float[]{right, hCenterRowRight, hCenterRowLeft, left};
                                y = new float[]{bottom, hCenterRowBottom, hCenterRowTop, top};
                                x1 = x[col];
                                y1 = y[row];
                                x2 = x[col + 1];
                                y2 = y[row + 1];
                            } else if (orientation == 270) {
                                x = new float[]{left, hCenterRowLeft, hCenterRowRight, right};
                                y = new float[]{bottom, hCenterRowBottom, hCenterRowTop, top};
                                x1 = x[row];
                                y1 = y[col];
                                x2 = x[row + 1];
                                y2 = y[col + 1];
                            } else {
                                x = new float[]{left, hCenterRowLeft, hCenterRowRight, right};
                                y = new float[]{top, hCenterRowTop, hCenterRowBottom, bottom};
                                x1 = x[col];
                                y1 = y[row];
                                x2 = x[col + 1];
                                y2 = y[row + 1];
                            }

                            canvas.drawRect(x1, y1, x2, y2, overlay.paint);
                        }
                        Object colorLock = ColorCompat.lock;
                        int bandHeight = android.support.v4.media.a_2.a(overlay.host.activity, R.color.black_111010_80, overlay.paint, canvas);
                        int imgH = canvas.getHeight();
                        canvas.drawRect(0, 0, bandHeight, (imgH - bandHeight) / 2f, overlay.paint);
                        canvas.drawRect(0, (bandHeight + imgH) / 2f, bandHeight, imgH, overlay.paint);
                        break;
                    }
                    default:
                        break;
                }
            }

            // Status, level and focus indicators are drawn over both grids; status and focus share
            // the frame time t.
            overlay.drawStatusOverlay(canvas, t);
            overlay.drawLevelIndicator(canvas);
            overlay.drawFocusIndicator(canvas, t);

            // Face boxes are stroked in red only for faces scoring at least 50, and the paint is
            // put back to FILL afterwards.
            CameraDevice.Face[] faces = engine.faces;
            if (faces != null) {
                Object colorLock = ColorCompat.lock;
                overlay.paint.setColor(
                        ColorCompat.ColorResolver.resolve(overlay.host.activity, R.color.red_fc2048)
                );
                overlay.paint.setStyle(Paint.Style.STROKE);
                overlay.paint.setStrokeWidth(overlay.strokeWidth);
                for (CameraDevice.Face face : faces) {
                    if (face.score >= 50) {
                        canvas.drawRect(face.bounds, overlay.paint);
                    }
                }
                overlay.paint.setStyle(Paint.Style.FILL);
            }
        }
        // The blur ring is skipped entirely unless the circle is active.
        if (drawMode != 1)
            return;
        TouchState state = gestureState;
        // Pinching is read from the last gesture step: active and with scaling set.
        if (state != null && state.active && state.scaling != 0) {
            // While pinching, the blur overlay is drawn for only a few more frames
            if (skipFrames > 0) {
                // Example: on the first three frames of a pinch, skipFrames goes from 3 to 2, 1
                // and 0, and the ring is drawn each time. From the fourth frame it is not drawn
                // until a frame without a pinch resets the count.
                skipFrames--;
                drawBlurOverlay(canvas);
            }
            return;
        }
        // Any frame without a pinch restores the count and draws the ring.
        skipFrames = 3;
        drawBlurOverlay(canvas);
    }

    /**
     * Handles vertical swipes for zoom first, then the blur circle, then forwarding to the
     * controller; the first stage can consume the event outright. Every path returns true, so this
     * view consumes every touch it receives.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A blocked preview still returns true, consuming the event without acting on it.
        if (isPreviewBlocked())
            return true;
        boolean flag = false;

        // Swipe zoom is only considered while one of these controller states holds; controller is
        // non-null here because isPreviewBlocked returned false.
        boolean mode = controller.isLocked() || controller.isBusy()
                || controller.focusState == 2
                || controller.isMetering()
                || controller.isFocusable(false);

        // Events with two or more pointers skip this stage and go straight to the overlay.
        if (mode && event.getPointerCount() == 1) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float moveX = event.getX();
                    float moveY = event.getY();
                    // Dominance is judged against the anchor, so a move of 30 across and 20 down
                    // only shifts the anchor.
                    if (Math.abs(moveX - lastX) > Math.abs(moveY - lastY)) {  // 水平滑动，不处理
                        lastX = moveX;
                        lastY = moveY;
                    } else {  // 垂直滑动
                        float currentZoom = controller.getZoom();
                        // Downward moves zoom out and upward moves zoom in, one unit per step,
                        // only within minZoom and maxZoom. Example: with the anchor at y 500, a
                        // move to y 545 is 45 pixels down, so it zooms out by 1 and moves the
                        // anchor to 545. A move to 520 would do nothing and keep 500.
                        if (moveY - lastY > 0 && Math.abs(moveY - lastY) > 40 && currentZoom > controller.minZoom) {
                            Logger.debug(TAG, AdConfig.decodeString("", ""));
                            controller.setZoom(currentZoom - 1f, false);
                            lastX = moveX;
                            lastY = moveY;
                            dragging = true;
                            // After each zoom step focus is applied again, with both flags true.
                            controller.applyFocus(true, true);
                        } else if (moveY - lastY < 0 && Math.abs(moveY - lastY) > 40 && currentZoom < controller.maxZoom) {
                            Logger.debug(TAG, AdConfig.decodeString("", ""));
                            controller.setZoom(currentZoom + 1f, false);
                            lastX = moveX;
                            lastY = moveY;
                            dragging = true;
                            controller.applyFocus(true, true);
                        }
                    }
                    // Every single-pointer move in this mode is consumed, even one that changed
                    // nothing, so such moves never reach the overlay or dispatchTouch.
                    flag = true;
                    break;
                case MotionEvent.ACTION_UP:
                    // Only a release that ended a zooming swipe is consumed; other releases go on
                    // to the next stages.
                    if (dragging) {
                        dragging = false;
                        flag = true;
                    }
                    break;
            }
        }
        if (flag)
            return true;
        if (overlayHolder != null) {
            TouchState e = null;
            // touchSlop 1 means the circle was rebuilt while active. A fresh TouchState is made
            // for every event, so its flags describe only this event.
            if (overlayHolder.touchSlop == 1) {
                CornerIndicator ind = overlayHolder.indicator;
                e = new TouchState();
                float cx;
                float cy;
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        ind.lastCenter.x = event.getX();
                        ind.lastCenter.y = event.getY();
                        // activeCorner is -1 unless the touch starts on one of the indicator's
                        // corners; on later moves it selects resizing over moving.
                        ind.activeCorner = ind.findCornerAt(ind.lastCenter.x, ind.lastCenter.y);
                        // A new single touch clears pressed and starts the 300 ms hold timer
                        // checked on move.
                        if (event.getPointerCount() == 1) {
                            ind.pressed = false;
                            ind.startTime = System.currentTimeMillis();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (event.getPointerCount() == 1) {
                            // A release without an earlier drag counts as a tap and moves the
                            // circle center to the tap point.
                            if (!ind.pressed) {
                                ind.center.x = event.getX();
                                ind.center.y = event.getY();
                                ind.state = 1;
                                ind.viewHolder.startAnimation(ind.showAnimation);
                            } else {
                                // After a drag, the release fades the ring and calls
                                // updateState(1). It also marks the step as adjusted, which clears
                                // the last two flags passed to dispatchTouch.
                                ind.state = 3;
                                ind.viewHolder.startAnimation(ind.fadeAnimation);
                                ind.updateState(1);
                                e.adjusted = true;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // A pinch resizes the circle only when both fingers start on corners; the
                        // initial finger spacing becomes the baseline for scaling.
                        if (event.getPointerCount() == 2) {
                            float x1 = event.getX(0);
                            float y1 = event.getY(0);
                            float x2 = event.getX(1);
                            float y2 = event.getY(1);
                            ind.visible = ((ind.findCornerAt(x1, y1) != -1)
                                    && (ind.findCornerAt(x2, y2) != -1));
                            if (ind.visible) {
                                ind.angle = AppSettings.spacing(event);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // lastCenter is (-1, -1) after a finger lifts from a multi-touch gesture.
                        // The next move then only re-anchors and leaves active false, so the
                        // current circle is committed to the filter below.
                        if (ind.lastCenter.x == -1 && ind.lastCenter.y == -1) {
                            ind.lastCenter.x = event.getX();
                            ind.lastCenter.y = event.getY();
                            ind.activeCorner = ind.findCornerAt(ind.lastCenter.x, ind.lastCenter.y);
                        } else {
                            if (event.getPointerCount() == 1) {
                                ind.origin.x = event.getX();
                                ind.origin.y = event.getY();

                                int corner = ind.activeCorner;
                                // The clamps below imply the corner numbering: 0 top-left, 1
                                // top-right, 2 bottom-left, 3 bottom-right.
                                if (corner != -1) {
                                    // Keep the dragged corner on its own side of the center.
                                    if (corner == 0 || corner == 2) {
                                        if (ind.origin.x > ind.center.x) {
                                            ind.origin.x = ind.center.x;
                                        }
                                    } else {
                                        if (ind.origin.x < ind.center.x) {
                                            ind.origin.x = ind.center.x;
                                        }
                                    }
                                    if (corner == 0 || corner == 1) {
                                        if (ind.origin.y > ind.center.y) {
                                            ind.origin.y = ind.center.y;
                                        }
                                    } else {
                                        if (ind.origin.y < ind.center.y) {
                                            ind.origin.y = ind.center.y;
                                        }
                                    }

                                    // The first real drag marks the gesture as pressed and starts
                                    // showAnimation once.
                                    if (!ind.pressed) {
                                        ind.pressed = true;
                                        ind.state = 2;
                                        ind.viewHolder.startAnimation(ind.showAnimation);
                                    }

                                    // Resizing follows the change in the finger's distance from
                                    // the center. Example: center (540, 720), previous point (640,
                                    // 720) at distance 100 and new point (660, 720) at 120, so the
                                    // radius grows by 20; ind.scale is the lower limit. Corner
                                    // resizing does not set adjusted.
                                    double deltaDistance = AppSettings.distance(ind.center, ind.origin)
                                            - AppSettings.distance(ind.center, ind.lastCenter);

                                    ind.radius += (float) deltaDistance;
                                    ind.radius = Math.max(ind.radius, ind.scale);

                                    ind.lastCenter.x = ind.origin.x;
                                    ind.lastCenter.y = ind.origin.y;

                                    ind.updateState(0);

                                } else if (Math.abs(ind.origin.x - ind.lastCenter.x) > 1e-08
                                        && Math.abs(ind.origin.y - ind.lastCenter.y) > 1e-08
                                        || System.currentTimeMillis() - ind.startTime > 300L) {
                                    // Move the center point along with the finger.
                                    if (!ind.pressed) {
                                        // Reached when the finger moved on both axes since the
                                        // last point, or has been down for more than 300 ms. &&
                                        // binds tighter than ||, so the time alone is enough.
                                        ind.pressed = true;
                                        ind.state = 2;
                                        ind.viewHolder.startAnimation(ind.showAnimation);
                                    }

                                    cx = ind.center.x;
                                    cy = ind.center.y;

                                    // The center moves by the finger's offset since the last
                                    // point, and that point becomes the new reference.
                                    ind.center.x = ind.origin.x - ind.lastCenter.x + cx;
                                    ind.center.y = ind.origin.y - ind.lastCenter.y + cy;

                                    ind.lastCenter.x = ind.origin.x;
                                    ind.lastCenter.y = ind.origin.y;

                                    ind.updateState(0);
                                    e.adjusted = true;
                                }
                            } else if (event.getPointerCount() == 2) {
                                // If the pinch did not start on two corners, the circle is left
                                // alone and scaling stays 0, so onDraw keeps drawing the blur
                                // ring.
                                boolean prev;
                                if (!ind.visible) {
                                    ind.pressed = true;
                                    prev = false;
                                } else {
                                    if (!ind.pressed) {
                                        ind.pressed = true;
                                        ind.state = 2;
                                        ind.viewHolder.startAnimation(ind.showAnimation);
                                    }
                                    double angle = AppSettings.spacing(event);
                                    // Scaling is relative to the last spacing: going from 200 to
                                    // 250 pixels multiplies a 300 pixel radius by 1.25, giving
                                    // 375, again not below ind.scale.
                                    double scale = angle / ind.angle;
                                    ind.radius *= scale;
                                    ind.radius = Math.max(ind.radius, ind.scale);
                                    ind.updateState(0);
                                    ind.angle = angle;
                                    prev = true;
                                }
                                // scaling 1 marks a real pinch, which limits the blur ring in
                                // onDraw and clears the first flag given to dispatchTouch.
                                e.scaling = prev ? 1 : 0;
                            }
                            // Every move except the re-anchor counts as active, which postpones
                            // writing the filter until a later event leaves active false.
                            e.active = true;
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        // Lifting one of several fingers resets the reference, so the next move
                        // re-anchors instead of jumping.
                        ind.lastCenter.x = -1.0F;
                        ind.lastCenter.y = -1.0F;
                        break;
                }
            }
            // Set to null when the circle is inactive.
            gestureState = e;
            // On every event the overlay handled without an active move, the indicator's circle is
            // committed when a blur filter exists. It is copied into this view's fields and
            // written into the filter in normalized form, the reverse of setupOverlay.
            if (gestureState != null && !gestureState.active) {
                Logger.debug(TAG, AdConfig.decodeString("", ""));
                BlurFilter f = getZoomBlurFilter();
                if (f != null) {
                    CornerIndicator ind = overlayHolder.indicator;
                    centerX = ind.center.x;
                    centerY = ind.center.y;
                    float inferenceX = centerX / viewWidth;
                    // Example on 1080 by 1440: center (540, 360) gives x 0.5 and y 1 − 0.25 =
                    // 0.75, and a radius of 300 gives zoom ≈ 0.2778.
                    float inferenceY = 1.0f - centerY / viewHeight;

                    float inferenceZoom;
                    radius = ind.radius;
                    inferenceZoom = radius / viewWidth;
                    // Uniforms are sent only when a value changed, compared exactly with
                    // Float.compare. The center goes through runOnDraw as a Uniform2fvTask and the
                    // zoom through setFloat.
                    if (Float.compare(f.center[0], inferenceX) != 0
                            || Float.compare(f.center[1], inferenceY) != 0) {
                        f.center[0] = inferenceX;
                        f.center[1] = inferenceY;
                        f.runOnDraw(new Uniform2fvTask(f.centerLocation, f.center));
                    }
                    if (Float.compare(f.zoom, inferenceZoom) != 0) {
                        f.zoom = inferenceZoom;
                        f.setFloat(f.zoomLocation, inferenceZoom);
                    }
                }
            }
        }

// Check if controller is null
        if (controller == null)
            return true;

        // With no gesture state, every flag is true.
        boolean gestureA = (gestureState == null);
        boolean gestureB = (gestureState == null);
        boolean gestureC = (gestureState == null);
        boolean gestureD = (gestureState == null);

// Set booleans based on gestureState values if it exists
        if (gestureState != null) {
            // With a state, the first flag is false during a real pinch and the second is always
            // false. The last two are false once the step moved the circle or ended a drag.
            gestureA = !(gestureState.scaling == 1);
            gestureB = false;
            gestureC = !gestureState.adjusted;
            gestureD = !gestureState.adjusted;
        }

        // Every event not consumed by the swipe stage reaches the controller, together with the
        // four flags.
        controller.dispatchTouch(event, gestureA, gestureB, gestureC, gestureD);
        return true;
    }
}
