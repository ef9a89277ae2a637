package lib.editor.matting

import android.graphics.Bitmap

// What matting gives back: the mask and the cut-out picture, or the picture it could not cut.
class SuccessfulMatting(val mask: Bitmap, val bitmap: Bitmap) : MattingResult(0)

class FailedMatting(val bitmap: Bitmap) : MattingResult()
