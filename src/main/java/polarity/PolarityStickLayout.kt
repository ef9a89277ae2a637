package polarity

import android.content.Context
import android.widget.FrameLayout

// Layout for stickers that lays children out from the centre of the picture.
open class PolarityStickLayout(context: Context) : FrameLayout(context)
