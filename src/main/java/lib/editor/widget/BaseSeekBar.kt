package lib.editor.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

// Seek bar base of the editor's sliders; mode -1 is the plain, centre-less slider.
open class BaseSeekBar(context: Context, attrs: AttributeSet?, val mode: Int) : AppCompatSeekBar(context, attrs)
