/*
 * Forwards a SeekBar's events to the owner's progressListener. The listener is read again on each
 * event, so it can be set after attaching; while it is null, events are dropped.
 */
package lib.editor.widget

import android.widget.SeekBar

// Hands a slider's changes on to its progress listener.
class SeekBarChangeListener(private val owner: CustomGradientKt) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        owner.progressListener?.onProgressChanged(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Drag start also reports the progress at touch-down.
        owner.progressListener?.onTrackingStarted(seekBar.progress)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        owner.progressListener?.onTrackingStopped()
    }
}
