/*
 * Interactive tone-curve editor that keeps control points for four channels (composite, red,
 * green, blue) in view pixel coordinates and draws the active channel as a Catmull-Rom spline over
 * a grid, with thinner overlays for other edited channels and a handle per point. Touches select,
 * drag or insert points in the list that activePoints aliases, and each edit sets notifyPending.
 * The next onDraw consumes that flag to launch a refresh through the listener's presenter.
 * onMeasure must run before setCurveType or setCurveColor, because both do nothing useful while
 * the size is zero.
 */
package lib.editor.widget

import textcodec.Strings
import curve.CurveRefreshJob
import curve.OnCurveChangedListener
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import lib.gallery.databinding.EditorCurvePanelBinding
import curve.CurveEventHandler
import util.TipPopup
import app.tracker.EventReporter.INSTANCE as Analytics
import util.SizeUtils as Dimens
import curve.DimenUtil
import curve.CurvePresenter
import curve.CurveRefresh

/**
 * Geometry stays zero until onMeasure runs, and every pixel-to-normalized conversion depends on
 * it.
 */
class ToneCurveView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * Set only by onMeasure; while zero, onDraw returns at once and setCurveColor leaves
     * everything but the selection unchanged.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Pixel position of normalized (0, 0), handleRadius in from the left and bottom edges; the
     * normalizing methods measure x rightward from originX and y upward from originY.
     */
    private var originX = 0f
    private var originY = 0f
    /**
     * Channel selector read through curPointList: 0 composite, 1 red, 2 green, 3 blue; any other
     * value maps to no channel list.
     */
    private var curveType = 0
    /**
     * Reused by onDraw for the active curve and reset each frame, created lazily if null.
     */
    private var curvePath: Path? = null
    /**
     * The draw and touch code casts this to CurveEventHandler, so any listener set here must be of
     * that type.
     */
    private var listener: OnCurveChangedListener? = null
    /**
     * Touch-down position; ACTION_MOVE measures its 10-pixel drag threshold from here.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f

    /**
     * Half-size of the square hit box around a handle, the clearance a tap needs from both
     * neighbours to insert, and the minimum horizontal gap kept while dragging an interior point.
     */
    private val touchRadius = DimenUtil.dp(context, 16f)
    /**
     * Inset of the curve area on every side and the size reference for handles, which are drawn
     * with radius handleRadius / 2.
     */
    private val handleRadius = DimenUtil.dp(context, 14f)
    /**
     * Width of the ring left visible when a handle's fill circle is drawn inside its outline.
     */
    private val borderWidth = DimenUtil.dp(context, 1f)

    private var curveColor = Color.parseColor("")

    private val curvePaint: Paint
    private val curveLinePaint: Paint
    private val gridPaint: Paint
    private val pointPaint: Paint

    /**
     * Reused by drawCurve for the overlay curves so each overlay does not allocate a new path.
     */
    private var scratchPath: Path? = Path()
    /**
     * Position the tapped handle had on ACTION_DOWN; ACTION_UP compares the handle's final
     * position against it to decide what onCommit receives.
     */
    private val pointBuffer = PointF()

    // Curve point lists
    private val rgbPoints = ArrayList<PointF>()
    /**
     * Each channel list holds points in view pixel coordinates, ordered by x, with the ends pinned
     * to the left and right insets while dragging.
     */
    private val redPoints = ArrayList<PointF>()
    private val greenPoints = ArrayList<PointF>()
    private val bluePoints = ArrayList<PointF>()
    /**
     * Refers to whichever channel list curPointList returned at the last resetCurvePoints, so
     * edits through it change that channel directly; it becomes a fresh list tied to no channel
     * only when needsDefaultPoints finds it null.
     */
    private var activePoints: ArrayList<PointF>? = ArrayList()

    /**
     * Set by each insertion or drag step and cleared on ACTION_DOWN; onDraw consumes it, so many
     * move events between frames lead to a single refresh.
     */
    private var notifyPending = false
    /**
     * The first onDraw only clears this flag, so a change pending at that moment is reported on
     * the next draw instead.
     */
    private var isFirstDraw = true
    /**
     * -1 means no selection; ACTION_UP does not clear it, so the last handle stays highlighted
     * until another tap or a channel switch.
     */
    private var selectedIndex = -1
    /**
     * Reset to -1 on ACTION_DOWN; ACTION_MOVE inserts a point at this index only when it lies
     * strictly inside the list.
     */
    private var insertIndex = -1
    /**
     * Turns true once the finger leaves the 10-pixel box and stays true until the next
     * ACTION_DOWN, so small movements after that still move the point.
     */
    private var isDragging = false

    /**
     * The curve paint strokes the active channel at 2dp, the line and grid paints use 1dp, and the
     * point paint gets its style and color per circle in onDraw.
     */
    init {
        curvePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        curvePaint.strokeWidth = DimenUtil.dp(context, 2f)
        curvePaint.style = Paint.Style.STROKE
        curvePaint.isFilterBitmap = true
        curvePaint.isDither = true

        curveLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val density = DimenUtil.dp(context, 1f)
        curveLinePaint.strokeWidth = density
        curveLinePaint.style = Paint.Style.STROKE
        curveLinePaint.isFilterBitmap = true
        curveLinePaint.isDither = true

        gridPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        gridPaint.strokeWidth = density
        gridPaint.style = Paint.Style.STROKE
        gridPaint.isFilterBitmap = true
        gridPaint.isDither = true

        pointPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        pointPaint.strokeWidth = DimenUtil.dp(context, 2f)
    }

    /**
     * Converts a flat list of normalized pairs (x0, y0, x1, y1, ...) into a path inside the inset
     * area with X = (w - 2r) * x + r and Y = (h - 2r) * (1 - y) + r, flipping y so 1 is the top.
     * With w = 300, h = 200 and r = 14, the pair (0.5, 0.25) maps to (150, 143). The loop runs
     * size / 2 times, so an odd trailing value is ignored.
     */
    fun buildCurvePath(path: Path, pts: ArrayList<Float>) {
        val w = viewWidth.toFloat()
        val h = viewHeight.toFloat()
        val r = handleRadius
        var i = 0
        while (i < pts.size / 2) {
            // When the first sample lies right of the left inset, a flat line at its height is
            // drawn in from the left inset, so the curve spans the full width.
            if (i == 0) {
                if ((w - r * 2f) * pts[0] + r > r) {
                    path.moveTo(r, (h - r * 2f) * (1f - pts[1]) + r)
                    path.lineTo((w - r * 2f) * pts[0] + r, (h - r * 2f) * (1f - pts[1]) + r)
                } else {
                    path.moveTo((w - r * 2f) * pts[0] + r, (h - r * 2f) * (1f - pts[1]) + r)
                }
            } else if (i == pts.size / 2 - 1) {
                if ((w - r * 2f) * pts[i * 2] + r < w - r) {
                    path.moveTo(
                        (w - r * 2f) * pts[i * 2] + r,
                        (h - r * 2f) * (1f - pts[i * 2 + 1]) + r
                    )
                    path.lineTo(w - r, (h - r * 2f) * (1f - pts[i * 2 + 1]) + r)
                } else {
                    path.lineTo((w - r * 2f) * pts[i * 2] + r, (h - r * 2f) * (1f - pts[i * 2 + 1]) + r)
                }
            } else {
                path.lineTo((w - r * 2f) * pts[i * 2] + r, (h - r * 2f) * (1f - pts[i * 2 + 1]) + r)
            }
            i++
        }
    }

    /**
     * Draws one overlay curve from spline samples in the given color with the 1dp paint; resetting
     * scratchPath first keeps earlier overlays from accumulating in it.
     */
    fun drawCurve(canvas: Canvas, pts: ArrayList<Float>, color: Int) {
        val existing = scratchPath
        if (existing == null) {
            scratchPath = Path()
        } else {
            existing.reset()
        }
        buildCurvePath(scratchPath!!, pts)
        curveLinePaint.color = color
        canvas.drawPath(scratchPath!!, curveLinePaint)
    }

    /**
     * Single-point form of the mapping buildCurvePath inverts, clamped to the unit square so
     * touches outside the inset area report edge values; with height 200 and r = 14, rawY = 14
     * gives y = (186 - 14) / 172 = 1.
     */
    fun toNormalizedPoint(rawX: Float, rawY: Float): PointF {
        val inset = handleRadius
        val usableW = viewWidth - inset * 2f
        val usableH = viewHeight - inset * 2f
        val pt = PointF(
            (rawX - originX) / usableW,
            (originY - rawY) / usableH
        )
        if (pt.x < 0f) pt.x = 0f
        if (pt.x > 1f) pt.x = 1f
        if (pt.y < 0f) pt.y = 0f
        if (pt.y > 1f) pt.y = 1f
        return pt
    }

    /**
     * Samples a Catmull-Rom spline through normalized control points and returns flat x, y pairs
     * for buildCurvePath. It first reseeds the active list if that list has fewer than two points,
     * but it samples the array passed in, which must be non-null. Phantom points just outside 0
     * and 1 repeat the end heights, so the first and last segments have outer neighbours and leave
     * the ends flat.
     */
    fun splineSample(points: Array<PointF>?): ArrayList<Float> {
        if (needsDefaultPoints()) {
            resetCurvePoints()
        }
        val source = points!!
        val resampled = ArrayList<PointF>(source.asList())
        resampled.add(0, PointF(-0.001f, source[0].y))
        resampled.add(PointF(1.001f, source[source.size - 1].y))

        val result = ArrayList<Float>()
        // Catmull-Rom interpolation between each pair of neighbouring points
        for (i in 1 until resampled.size - 2) {
            val ax = resampled[i - 1].x
            val ay = resampled[i - 1].y
            val bx = resampled[i].x
            val by = resampled[i].y
            val cx = resampled[i + 1].x
            val cy = resampled[i + 1].y
            val dx = resampled[i + 2].x
            val dy = resampled[i + 2].y
            for (stepIndex in 1 until 50) {
                val step = stepIndex * 0.02f
                val step2 = step * step
                val step3 = step2 * step
                // Catmull-Rom form 0.5 * (2B + (C - A)t + (2A - 5B + 4C - D)t^2 + (3B - A - 3C +
                // D)t^3), applied to x and y separately.
                val sx = ((bx * 3f - ax - cx * 3f + dx) * step3 +
                        ((cx * 4f + (ax * 2f - bx * 5f) - dx) * step2 + ((cx - ax) * step + bx * 2f))) * 0.5f
                val sy = ((by * 3f - ay - 3f * cy + dy) * step3 +
                        ((4f * cy + (2f * ay - 5f * by) - dy) * step2 + ((cy - ay) * step + by * 2f))) * 0.5f
                // Only y is clamped to [0, 1]; samples whose x falls outside (A.x, D.x) are
                // dropped instead of clamped, which removes overshoots where points crowd together
                // in x.
                val clampedY = max(0f, min(1f, sy))
                if (sx > ax && sx < dx) {
                    result.add(sx)
                    result.add(clampedY)
                }
            }
            result.add(cx)
            result.add(cy)
        }
        return result
    }

    /**
     * True only for an index inside the active list, so an out-of-range selectedIndex reads as no
     * selection.
     */
    val hasSelection: Boolean get() = selectedIndex >= 0 && selectedIndex < activePoints!!.size
    val isAtMinPoints: Boolean get() = activePoints!!.size <= 2
    fun getBluePoints(): Array<PointF>? = toNormalizedPoints(bluePoints)
    val curCurveType: Int get() = curveType
    /**
     * Maps curveType to its channel list; values outside 0..3 give null.
     */
    val curPointList: ArrayList<PointF>?
        get() = when (curveType) {
            0 -> rgbPoints
            1 -> redPoints
            2 -> greenPoints
            3 -> bluePoints
            else -> null
        }
    val curPoints: ArrayList<PointF>? get() = activePoints
    fun getGreenPoints(): Array<PointF>? = toNormalizedPoints(greenPoints)
    /**
     * These expose the live pixel-coordinate lists, unlike the get*Points methods, which return
     * new normalized arrays.
     */
    val pointsBlue: ArrayList<PointF> get() = bluePoints
    val pointsGreen: ArrayList<PointF> get() = greenPoints
    val pointsRGB: ArrayList<PointF> get() = rgbPoints
    val pointsRed: ArrayList<PointF> get() = redPoints
    fun getRedPoints(): Array<PointF>? = toNormalizedPoints(redPoints)
    val rgbCompositePoints: Array<PointF>? get() = toNormalizedPoints(rgbPoints)

    /**
     * Reports whether the active list must be seeded with defaults. A null list is replaced by a
     * new empty list before returning true, so callers can dereference activePoints afterwards.
     */
    fun needsDefaultPoints(): Boolean {
        val pts = activePoints
        if (pts == null) {
            activePoints = ArrayList()
            return true
        }
        return pts.size < 2
    }

    fun getCurvePointsNormalized(): Array<PointF>? {
        return toNormalizedPoints(activePoints)
    }

    /**
     * Maps each stored pixel point to the unit square with the same inset and flipped y as
     * toNormalizedPoint, but without clamping; a null or empty list gives null, which lets onDraw
     * skip channels with no points.
     */
    fun toNormalizedPoints(pts: ArrayList<PointF>?): Array<PointF>? {
        if (pts.isNullOrEmpty()) return null
        return Array(pts.size) { i ->
            val px = pts[i].x
            val py = pts[i].y
            val inset = handleRadius
            val usableW = viewWidth - inset * 2f
            val usableH = viewHeight - inset * 2f
            PointF(
                (px - originX) / usableW,
                (originY - py) / usableH
            )
        }
    }

    /**
     * Before measurement this only clears the selection, so a channel switch before layout leaves
     * the color and active list unchanged. Otherwise it binds activePoints to the channel chosen
     * by curveType, seeds the default end points if that list has fewer than two, and redraws.
     */
    fun setCurveColor(color: Int) {
        selectedIndex = -1
        if (viewWidth <= 0 || viewHeight <= 0) return
        curveColor = color
        curvePaint.color = color
        resetCurvePoints()
        invalidate()
    }

    /**
     * curveType is stored before setCurveColor runs because resetCurvePoints reads it through
     * curPointList; a type outside 0..3 only stores the value.
     */
    fun setCurveType(type: Int) {
        curveType = type
        when (type) {
            0 -> setCurveColor(rgbCurveColor)
            1 -> setCurveColor(redCurveColor)
            2 -> setCurveColor(greenCurveColor)
            3 -> setCurveColor(blueCurveColor)
        }
    }

    /**
     * The defaults are the bottom-left and top-right corners of the inset area, which normalize to
     * (0, 0) and (1, 1), the identity curve; a list with two or more points is left as is.
     */
    fun resetCurvePoints() {
        activePoints = curPointList
        if (needsDefaultPoints()) {
            val pts = activePoints!!
            pts.clear()
            pts.add(PointF(handleRadius, viewHeight - handleRadius))
            pts.add(PointF(viewWidth - handleRadius, handleRadius))
        }
    }

    /**
     * Draws in layers: grid, the active curve at 2dp, thin overlays for every channel with more
     * than two points (the active one included), then handles, and finally reports a pending
     * change.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (viewWidth == 0) return

        gridPaint.color = gridColor
        val gridRect = RectF(
            handleRadius, handleRadius,
            viewWidth - handleRadius, viewHeight - handleRadius
        )
        canvas.drawRect(gridRect, gridPaint)

        // Grid lines sit at quarters of the inset rectangle shifted by handleRadius; with an inset
        // width of 272 and r = 14, the vertical lines fall at x = 82, 150 and 218.
        val quarterW = gridRect.width() / 4f + handleRadius
        canvas.drawLine(quarterW, handleRadius, quarterW, viewHeight - handleRadius, gridPaint)
        val halfW = gridRect.width() / 2f + handleRadius
        canvas.drawLine(halfW, handleRadius, halfW, viewHeight - handleRadius, gridPaint)
        val threeQuarterW = gridRect.width() * 3f / 4f + handleRadius
        canvas.drawLine(threeQuarterW, handleRadius, threeQuarterW, viewHeight - handleRadius, gridPaint)
        val quarterH = gridRect.height() / 4f + handleRadius
        canvas.drawLine(handleRadius, quarterH, viewWidth - handleRadius, quarterH, gridPaint)
        val halfH = gridRect.height() / 2f + handleRadius
        canvas.drawLine(handleRadius, halfH, viewWidth - handleRadius, halfH, gridPaint)
        val threeQuarterH = gridRect.height() * 3f / 4f + handleRadius
        canvas.drawLine(handleRadius, threeQuarterH, viewWidth - handleRadius, threeQuarterH, gridPaint)

        // Seeding here guarantees getCurvePointsNormalized returns an array for splineSample once
        // the view has a size.
        if (needsDefaultPoints()) {
            resetCurvePoints()
        }
        val samples = splineSample(getCurvePointsNormalized())

        curvePath ?: run { curvePath = Path() }
        curvePath!!.reset()
        buildCurvePath(curvePath!!, samples)
        curvePaint.color = curveColor
        canvas.drawPath(curvePath!!, curvePaint)

        // A channel with two or fewer points gets no overlay, and the null returned for an empty
        // list skips it as well.
        val rgbPts = rgbCompositePoints
        if (rgbPts != null && rgbPts.size > 2) {
            drawCurve(canvas, splineSample(rgbCompositePoints), Color.parseColor(""))
        }
        val reds = getRedPoints()
        if (reds != null && reds.size > 2) {
            drawCurve(canvas, splineSample(getRedPoints()), Color.parseColor(""))
        }
        val greens = getGreenPoints()
        if (greens != null && greens.size > 2) {
            drawCurve(canvas, splineSample(getGreenPoints()), Color.parseColor(""))
        }
        val blues = getBluePoints()
        if (blues != null && blues.size > 2) {
            drawCurve(canvas, splineSample(getBluePoints()), Color.parseColor(""))
        }

        // Draw handles
        val currentPoints = activePoints!!
        // Each handle is an outline of radius handleRadius / 2 with a fill inset by borderWidth;
        // the selected handle skips this fill and is painted below in the channel color.
        for (i in 0 until currentPoints.size) {
            val pt = currentPoints[i]
            pointPaint.style = Paint.Style.STROKE
            pointPaint.color = Color.parseColor("")
            canvas.drawCircle(pt.x, pt.y, handleRadius / 2f, pointPaint)
            if (selectedIndex == -1 || i != selectedIndex) {
                pointPaint.style = Paint.Style.FILL
                pointPaint.color = Color.parseColor("")
                canvas.drawCircle(pt.x, pt.y, handleRadius / 2f - borderWidth, pointPaint)
            }
        }

        // For the composite channel the selected handle is filled solid in curveColor; for a
        // single-color channel only its ring takes curveColor and its center gets a separate fill.
        if (selectedIndex >= 0 && selectedIndex <= currentPoints.size - 1) {
            val selected = currentPoints[selectedIndex]
            if (curveType == 0) {
                pointPaint.style = Paint.Style.FILL
                pointPaint.color = curveColor
                canvas.drawCircle(selected.x, selected.y, handleRadius / 2f, pointPaint)
            } else {
                pointPaint.style = Paint.Style.STROKE
                pointPaint.color = curveColor
                canvas.drawCircle(selected.x, selected.y, handleRadius / 2f, pointPaint)
                pointPaint.style = Paint.Style.FILL
                pointPaint.color = Color.parseColor("")
                canvas.drawCircle(selected.x, selected.y, handleRadius / 2f - borderWidth, pointPaint)
            }
        }

        // Notify listener
        val eventHandler = listener
        // A refresh is launched only when an edit set notifyPending since the last report; it is
        // built from the handler's presenter, binding and two flag refs and runs in the presenter
        // activity's lifecycleScope once that lifecycle is at least created.
        if (eventHandler != null && !isFirstDraw) {
            if (notifyPending) {
                notifyPending = false
                getCurvePointsNormalized()
                val handler = eventHandler as CurveEventHandler
                Strings.text("", "")
                Strings.text("", "")
                val presenter = handler.presenter as CurvePresenter
                val dirtyRef = handler.dirtyRef as Ref.BooleanRef
                val stateRef = handler.stateRef as Ref.BooleanRef
                val binding = handler.binding as EditorCurvePanelBinding
                val refreshTask = CurveRefresh(presenter, binding, dirtyRef, stateRef, null)
                presenter.activity.lifecycleScope.launchWhenCreated(
                    CurveRefreshJob(refreshTask, null)
                )
            }
        } else if (isFirstDraw) {
            isFirstDraw = false
        }
    }

    /**
     * Takes the spec sizes as given in every measure mode and derives the origin from them; stored
     * pixel points are not rescaled when the size changes.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        originX = handleRadius
        originY = viewHeight - originX
        setMeasuredDimension(viewWidth, viewHeight)
    }

    /**
     * Masks the action with 0xFF so pointer-index bits are ignored, and returns true for every
     * event so the whole gesture stays with this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val hitRadius = touchRadius
        val touchX = event.x
        val touchY = event.y

        when (event.action and 0xFF) {
            MotionEvent.ACTION_DOWN -> {
                // Before the gesture changes anything, the presenter history's dirty state is
                // copied into the handler's dirtyRef.
                listener?.let { eventHandler ->
                    val handler = eventHandler as CurveEventHandler
                    val dirty = (handler.presenter as CurvePresenter).history.snapshot().isDirty
                    (handler.dirtyRef as Ref.BooleanRef).element = dirty
                }
                notifyPending = false
                isDragging = false
                insertIndex = -1

                // The hit test checks a square of side 2 * touchRadius around each handle; where
                // boxes overlap, the lowest index wins.
                var tappedIndex = -1
                activePoints?.let { pts ->
                    if (pts.isNotEmpty()) {
                        for (i in pts.indices) {
                            val pt = pts[i]
                            if (touchX <= pt.x + hitRadius && touchX >= pt.x - hitRadius &&
                                touchY <= pt.y + hitRadius && touchY >= pt.y - hitRadius) {
                                tappedIndex = i
                                break
                            }
                        }
                    }
                }
                touchDownX = touchX
                touchDownY = touchY
                selectedIndex = tappedIndex

                // The tapped handle's starting position is kept so ACTION_UP can tell whether it
                // moved.
                if (tappedIndex != -1) {
                    pointBuffer.x = activePoints!![tappedIndex].x
                    pointBuffer.y = activePoints!![selectedIndex].y
                } else if (activePoints!!.size < 12) {
                    for (i in 0 until activePoints!!.size - 1) {
                        val right = activePoints!![i + 1]
                        // The touch must lie between handles i and i + 1 with at least hitRadius
                        // clearance from each, so taps near an existing handle never insert.
                        if (touchX > activePoints!![i].x + hitRadius && touchX < right.x - hitRadius) {
                            var insertPt: PointF? = null
                            activePoints?.let { pts ->
                                if (pts.isEmpty()) {
                                    insertPt = PointF(touchX, touchY)
                                } else {
                                    val pathForHit = Path()
                                    // The search path is built from the same samples as the drawn
                                    // curve, so the new point lands on the visible line.
                                    val sampled = splineSample(getCurvePointsNormalized())
                                    buildCurvePath(pathForHit, sampled)
                                    val pm = PathMeasure(pathForHit, false)
                                    // lo and hi narrow the arc-length window before bisection: lo
                                    // sums straight-line distances between handles left of the
                                    // touch, and hi subtracts those between handles right of it
                                    // from the total length.
                                    var lo = 0f
                                    var prev: PointF? = null
                                    for (pidx in pts.indices) {
                                        val p = pts[pidx]
                                        if (p.x < touchX) {
                                            if (prev != null) lo += distance(prev, p)
                                            prev = p
                                        }
                                    }
                                    var hi = pm.length
                                    prev = null
                                    for (pidx in pts.indices.reversed()) {
                                        val p = pts[pidx]
                                        if (p.x > touchX) {
                                            if (prev != null) hi -= distance(prev, p)
                                            prev = p
                                        }
                                    }
                                    // Binary search along the curve for the point at touchX
                                    var bestPt: PointF? = null
                                    // Bisects arc length until the window is 0.1 pixels wide,
                                    // moving toward the touch by comparing the path's x with
                                    // touchX; the last probe becomes the insert point, and the
                                    // touch itself is used if the window started that narrow.
                                    while (hi - lo > 0.1f) {
                                        val mid = (lo + hi) / 2f
                                        val pos = FloatArray(2)
                                        pm.getPosTan(mid, pos, null)
                                        if (pos[0] < touchX) lo = mid else hi = mid
                                        if (bestPt == null) bestPt = PointF()
                                        bestPt.x = pos[0]
                                        bestPt.y = pos[1]
                                    }
                                    insertPt = bestPt ?: PointF(touchX, touchY)
                                }
                            }
                            val pt = insertPt!!
                            // A tap more than handleRadius above or below the curve at that x
                            // inserts nothing, and the break also ends the search over gaps.
                            if (touchY < pt.y - handleRadius || touchY > pt.y + handleRadius) break
                            // The new point is selected so a drag in the same gesture moves it,
                            // and the handler is told with true as the flag.
                            selectedIndex = i + 1
                            activePoints!!.add(i + 1, pt)
                            notifyPending = true
                            (listener as CurveEventHandler?)?.onPointMoved(toNormalizedPoint(pt.x, pt.y), true)
                            break
                        }
                    }
                } else {
                    // At the point limit nothing is inserted; the presenter shows a tip and logs
                    // an event, throttled through its lastTipTime, which persists across taps.
                    val eventHandler = listener
                    if (eventHandler != null) {
                        val presenter = (eventHandler as CurveEventHandler).presenter as CurvePresenter
                        val now = System.currentTimeMillis()
                        // Show the point-limit tip at most once every two seconds
                        if (now - presenter.lastTipTime >= 2000L) {
                            presenter.lastTipTime = now
                            val label = Strings.text("", "")
                            Analytics.logEvent("edit_adjust", label, "")
                            val tip = TipPopup.create()
                            tip.setYOffset(Dimens.dpToPx(50f))
                            tip.backgroundRes = 2131231539
                            val paddingH = Dimens.dpToPx(6f)
                            val paddingV = Dimens.dpToPx(6f)
                            tip.paddingHorizontal = paddingH
                            tip.paddingVertical = paddingV
                            tip.styleRes = 2131952782
                            tip.textColor = -1
                            tip.textSize = 13
                            tip.longDuration = true
                            tip.iconRes = 2131231644
                            tip.iconPadding = Dimens.dpToPx(6f)
                            TipPopup.show(
                                presenter.activity.getString(2131886512, Strings.text("", "")),
                                if (tip.longDuration) 1 else 0,
                                tip
                            )
                        }
                    }
                }

                postInvalidateOnAnimation()
            }

            MotionEvent.ACTION_MOVE -> {
                activePoints?.let { pts ->
                    if (pts.isNotEmpty()) {
                        // The two axes are checked separately, so moving 11 pixels on one axis is
                        // enough to redraw and to start dragging.
                        if (abs(touchX - touchDownX) > 10f || abs(touchY - touchDownY) > 10f) {
                            postInvalidateOnAnimation()
                        }
                        if (!isDragging && (abs(touchX - touchDownX) > 10f || abs(touchY - touchDownY) > 10f)) {
                            isDragging = true
                        }
                        if (isDragging) {
                            var pointCount = pts.size
                            if (insertIndex > 0 && insertIndex < pointCount) {
                                selectedIndex = insertIndex
                                pts.add(insertIndex, PointF(touchX, touchY))
                                insertIndex = -1
                                pointCount = pts.size
                            }
                            // Without a valid selection a drag only redraws.
                            if (selectedIndex >= 0 && selectedIndex < pointCount) {
                                // The finger position is first clamped to the inset rectangle,
                                // then x is constrained further by index.
                                val minX = handleRadius
                                val maxX = viewWidth - handleRadius
                                var clampedX = touchX
                                if (clampedX < minX) clampedX = minX
                                if (clampedX > maxX) clampedX = maxX
                                val minY = handleRadius
                                val maxY = viewHeight - handleRadius
                                var clampedY = touchY
                                if (clampedY < minY) clampedY = minY
                                if (clampedY > maxY) clampedY = maxY
                                val finalX = when {
                                    // endpoints stay at edges
                                    selectedIndex == 0 -> minX
                                    selectedIndex == pointCount - 1 -> maxX
                                    else -> {
                                        val prevIndex = selectedIndex - 1
                                        val nextIndex = selectedIndex + 1
                                        if (prevIndex >= 0 && nextIndex < pointCount) {
                                            // keep at least hitRadius away from both neighbours
                                            var limitedX = pts[prevIndex].x + hitRadius
                                            // With neighbours at x = 100 and 200 and hitRadius 16,
                                            // x is confined to [116, 184], so a finger at 90
                                            // places the point at 116; if the neighbours are
                                            // closer than 2 * hitRadius, the right limit wins.
                                            if (!(clampedX < limitedX)) limitedX = clampedX
                                            val rightLimit = pts[nextIndex].x - hitRadius
                                            if (limitedX > rightLimit) limitedX = rightLimit
                                            limitedX
                                        } else {
                                            clampedX
                                        }
                                    }
                                }
                                // The new position is stored, notifyPending lets the next onDraw
                                // launch the refresh, and the handler receives the normalized
                                // point with hasSelection as the flag.
                                pts[selectedIndex] = PointF(finalX, clampedY)
                                notifyPending = true
                                (listener as CurveEventHandler?)?.onPointMoved(
                                    toNormalizedPoint(finalX, clampedY),
                                    hasSelection
                                )
                            }
                        }
                    }
                }
            }

            // Commits the gesture: changed is true only if the selected handle ends away from
            // where ACTION_DOWN found it. The following onPointMoved reports the normalized,
            // clamped finger position rather than the stored point, with false as the flag.
            MotionEvent.ACTION_UP -> {
                val eventHandler = listener
                if (eventHandler != null) {
                    val handler = eventHandler as CurveEventHandler
                    if (selectedIndex >= 0 && selectedIndex < activePoints!!.size) {
                        val pt = activePoints!![selectedIndex]
                        val changed = pt.x != pointBuffer.x || pt.y != pointBuffer.y
                        handler.onCommit(changed)
                        handler.onPointMoved(toNormalizedPoint(touchX, touchY), false)
                    } else {
                        // With no selection the gesture is committed as unchanged.
                        handler.onCommit(false)
                    }
                }
                postInvalidateOnAnimation()
            }

            // A cancelled gesture is only redrawn; the moved point is neither committed nor
            // reverted.
            MotionEvent.ACTION_CANCEL -> {
                postInvalidateOnAnimation()
            }
        }
        return true
    }

    fun setOnChangedListener(listener: OnCurveChangedListener?) {
        this@ToneCurveView.listener = listener
    }

    /**
     * Replaces the contents in place, keeping the same list object, so an activePoints alias to it
     * sees the new points; null leaves the list untouched. Points are taken as view pixel
     * coordinates, and the view is not invalidated here.
     */
    fun setPointsBlue(points: List<PointF>?) {
        if (points == null) return
        bluePoints.clear()
        bluePoints.addAll(points)
    }

    /**
     * Same in-place replacement for the green list; null is ignored.
     */
    fun setPointsGreen(points: List<PointF>?) {
        if (points == null) return
        greenPoints.clear()
        greenPoints.addAll(points)
    }

    /**
     * Same in-place replacement for the composite list; null is ignored.
     */
    fun setPointsRGB(points: List<PointF>?) {
        if (points == null) return
        rgbPoints.clear()
        rgbPoints.addAll(points)
    }

    /**
     * Same in-place replacement for the red list; null is ignored.
     */
    fun setPointsRed(points: List<PointF>?) {
        if (points == null) return
        redPoints.clear()
        redPoints.addAll(points)
    }

    /**
     * The channel colors are used by setCurveType, and the grid color by onDraw.
     */
    companion object {
        val gridColor = Color.parseColor("")
        val rgbCurveColor = Color.parseColor("")
        val redCurveColor = Color.parseColor("")
        val greenCurveColor = Color.parseColor("")
        val blueCurveColor = Color.parseColor("")

        @JvmStatic
        fun distance(a: PointF, b: PointF): Float {
            val dxSquared = Math.pow((b.x - a.x).toDouble(), 2.0)
            return Math.sqrt(Math.pow((b.y - a.y).toDouble(), 2.0) + dxSquared).toFloat()
        }
    }
}
