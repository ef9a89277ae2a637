package options

import android.content.Context

// The camera screen's display helper: holds the screen's context for the texts it formats.
class Formatter(val context: Context)
