package editor

import android.content.Context

// The main image of the edit view.
open class ContentImageView(context: Context) : PhotoImageView(context)
