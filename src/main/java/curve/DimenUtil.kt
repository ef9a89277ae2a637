package curve

import android.content.Context

// Density-independent pixels to pixels, as a Float for drawing.
object DimenUtil {
    @JvmStatic
    fun dp(context: Context, value: Float): Float = value * context.resources.displayMetrics.density
}
