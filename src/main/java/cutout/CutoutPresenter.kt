/*
 * Builds an alpha mask of the subject off the main thread when the tool is entered. Brushing
 * paints into that mask, and compose draws a colour or stretched picture with the masked subject
 * on top. Every mask user awaits the same deferred job, so all of them share one mask bitmap.
 * Commit stores the composed bitmap as a new CUTOUT step, while cancel and release drop the source
 * and job without a step.
 */
package cutout

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.view.View
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import lib.editor.matting.Matting
import lib.editor.matting.SuccessfulMatting
import params.EditArgs
import steps.EditMode
import steps.EditStep
import tools.EditTool

// The cut-out tool: the subject's mask comes from matting (empty when matting gives none) and is
// brushed in or erased by hand; the cut-out is put on the chosen background colour or picture.
class CutoutPresenter : EditTool() {
    var bitmap: Bitmap? = null
        private set
    var result: Bitmap? = null
    var backgroundColor: Int? = null
        private set
    var backgroundImage: Bitmap? = null
        private set
    private var maskJob: Deferred<Bitmap>? = null

    /**
     * Entering again clears the result and the background choice, so nothing carries over from an
     * earlier session.
     */
    override fun enter(args: EditArgs?, bitmap: Bitmap?) {
        this.bitmap = bitmap
        result = null
        backgroundColor = null
        backgroundImage = null
        if (bitmap == null) {
            maskJob = null
            return
        }
        val scope = editor?.lifecycleScope
        // Without a lifecycle scope, the mask is built at once on the calling thread and wrapped
        // as an already completed deferred.
        maskJob = scope?.async(Dispatchers.Default) { matte(bitmap) } ?: CompletableDeferred(matte(bitmap))
    }

    private fun matte(source: Bitmap): Bitmap {
        val matting = Matting.matte(null, null, source)
        // The ALPHA_8 mask starts fully transparent, so a failed matting leaves an empty subject
        // until it is brushed in. A successful mask is scaled to the source's size.
        val mask = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ALPHA_8)
        if (matting is SuccessfulMatting) {
            Canvas(mask).drawBitmap(matting.mask, null, Rect(0, 0, source.width, source.height), null)
        }
        return mask
    }

    suspend fun mask(): Bitmap? = maskJob?.await()

    // Brushes a round spot of the picture into the subject (erase = false) or out of it.
    suspend fun brush(x: Float, y: Float, radius: Float, erase: Boolean) {
        val mask = mask() ?: return
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.BLACK
        // CLEAR wipes the circle back to transparent. Without it, the opaque black fills the
        // circle, adding it to the subject.
        if (erase) paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        Canvas(mask).drawCircle(x, y, radius, paint)
    }

    fun setBackgroundColor(color: Int) {
        // Colour and picture exclude each other, so compose draws at most one background.
        backgroundColor = color
        backgroundImage = null
    }

    fun setBackgroundImage(image: Bitmap) {
        backgroundImage = image
        backgroundColor = null
    }

    // The background (colour, or picture stretched to the photo's size), then the masked subject over it.
    suspend fun compose(): Bitmap? {
        val source = bitmap ?: return null
        val mask = mask() ?: return null
        return withContext(Dispatchers.Default) {
            val subject = Matting.applyAlphaMask(mask, source)
            val out = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(out)
            backgroundColor?.let { canvas.drawColor(it) }
            backgroundImage?.let { canvas.drawBitmap(it, null, Rect(0, 0, out.width, out.height), Paint(Paint.FILTER_BITMAP_FLAG)) }
            canvas.drawBitmap(subject, 0f, 0f, null)
            out
        }
    }

    override suspend fun commit(): Boolean {
        val editor = editor ?: return false
        val composed = compose() ?: return false
        result = composed
        // The step's parameter is the colour if one was chosen, else the picture, else null.
        val step = EditStep(EditMode.CUTOUT, backgroundColor ?: backgroundImage)
        editor.bitmapLoader.put(step, composed)
        editor.stepManager.addStep(step)
        // After this, mask, brush and compose return null or do nothing until enter is called
        // again.
        bitmap = null
        maskJob = null
        return true
    }

    override fun cancel() {
        maskJob?.cancel()
        maskJob = null
        bitmap = null
        result = null
    }

    override fun getContentView(): View = view!!

    override fun release() {
        cancel()
    }
}
