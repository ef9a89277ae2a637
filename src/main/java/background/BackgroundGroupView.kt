package background

import android.content.Context
import android.widget.FrameLayout

// Holds the background layer of a composite picture.
open class BackgroundGroupView(context: Context) : FrameLayout(context)
