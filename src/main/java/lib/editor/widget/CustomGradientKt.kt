/*
 * Declares a seek bar subclass that holds an optional progress listener and registers a change
 * listener, built around this instance, when constructed.
 */
package lib.editor.widget

import android.content.Context
import android.util.AttributeSet

class CustomGradientKt : BaseSeekBar {

    var progressListener: ProgressListener? = null

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, -1) {
        setOnSeekBarChangeListener(SeekBarChangeListener(this))
    }

    /**
     * Same as assigning progressListener directly; passing null clears it.
     */
    fun setOnProgressChangedListener(listener: ProgressListener?) {
        progressListener = listener
    }

    interface ProgressListener {
        fun onProgressChanged(value: Int)
        fun onTrackingStarted(value: Int)
        fun onTrackingStopped()
    }
}
