/*
 * Animates an image view's matrix over 200 ms, from its current values to a matrix that scales by
 * scale and moves the image point center to the middle of the view. Each of the nine matrix values
 * is interpolated linearly on its own.
 */
package widget

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.PointF
import editor.PhotoImageView

// Moves an image view back so that center (an image point) sits in the view's middle at scale.
class CenterAnimation(val imageView: PhotoImageView, val center: PointF, val scale: Float) {
    companion object {
        @JvmStatic
        fun start(animation: CenterAnimation) {
            val view = animation.imageView
            val start = FloatArray(9).also { view.imageMatrix.getValues(it) }
            val endMatrix = Matrix()
            endMatrix.postScale(animation.scale, animation.scale)
            // For a 1000×800 view, center (300, 200) and scale 2, the translation is 500−600 =
            // −100 across and 400−400 = 0 down.
            endMatrix.postTranslate(view.width / 2f - animation.center.x * animation.scale, view.height / 2f - animation.center.y * animation.scale)
            val end = FloatArray(9).also { endMatrix.getValues(it) }
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.duration = 200L
            animator.addUpdateListener {
                val f = it.animatedValue as Float
                view.imageMatrix = Matrix().apply { setValues(FloatArray(9) { i -> start[i] + (end[i] - start[i]) * f }) }
            }
            animator.start()
        }
    }
}
