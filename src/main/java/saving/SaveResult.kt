package saving

import android.net.Uri

// Where a save put the edited photo; replaced when it overwrote the opened file.
sealed class SaveResult {
    abstract val replaced: Boolean
}

class UriSaveResult(val uri: Uri, override val replaced: Boolean) : SaveResult()

class PathSaveResult(val path: String, override val replaced: Boolean) : SaveResult()
