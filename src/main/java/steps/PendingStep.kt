package steps

import android.graphics.Bitmap

// A step with the bitmap rendered for it, kept until the preview is refreshed.
class PendingStep(val step: EditStep, val bitmap: Bitmap?)
