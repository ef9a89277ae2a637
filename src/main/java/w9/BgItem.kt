package w9

import android.net.Uri

// A picture that can become the cut-out's background.
data class BgItem(val id: Long, val uri: Uri)
