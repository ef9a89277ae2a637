package lib.editor.text.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

// The text panel's place on the editor screen, over the bottom menu.
class ImageEditLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
