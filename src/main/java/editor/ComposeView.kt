/*
 * An image view drawn through a matrix, starting at the given one. animateTo can swap the bitmap
 * and then moves that matrix to endMatrix over 250 ms, calling startBlock when the set starts and
 * endBlock when it ends.
 */
package editor

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart

// Stand-in picture shown while the edit view moves between its preview and compose layouts.
class ComposeView(context: Context, startMatrix: Matrix) : AppCompatImageView(context) {
    init {
        scaleType = ScaleType.MATRIX
        imageMatrix = startMatrix
    }

    fun setBitmap(bitmap: Bitmap?) {
        setImageBitmap(bitmap)
    }

    // Moves the picture from its matrix to endMatrix.
    fun animateTo(bitmap: Bitmap?, endMatrix: Matrix, startBlock: () -> Unit, endBlock: () -> Unit): Animator? {
        if (bitmap != null) setImageBitmap(bitmap)
        val start = FloatArray(9).also { imageMatrix.getValues(it) }
        val end = FloatArray(9).also { endMatrix.getValues(it) }
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 250L
        animator.addUpdateListener {
            val f = it.animatedValue as Float
            // Each of the nine matrix entries is interpolated linearly. At f = 0.5, a scale going
            // from 1 to 2 is 1.5 and a shift going from 0 to 100 is 50. The start values are read
            // once, before the animation begins.
            val values = FloatArray(9) { i -> start[i] + (end[i] - start[i]) * f }
            imageMatrix = Matrix().apply { setValues(values) }
        }
        val set = AnimatorSet()
        set.play(animator)
        set.doOnStart { startBlock() }
        set.doOnEnd { endBlock() }
        set.start()
        // The running set is returned so callers can keep it, for example through
        // BaseEditView.setCurrentAnimator.
        return set
    }
}
