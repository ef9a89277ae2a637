/*
 * A sealed set of events the edit view reacts to, so a when over it can cover every case. Show
 * events carry the bitmap to preview; the blur one also carries its blurred copy and mask. Hide
 * events carry a nullable bitmap, except the lookup one, which carries none.
 */
package events

import android.graphics.Bitmap

// What the edit view shows or hides when a mode opens or closes.
sealed class PreviewEvent

class ShowCropPreview(val bitmap: Bitmap?) : PreviewEvent()
class HideCropPreview(val bitmap: Bitmap?) : PreviewEvent()
class ShowAdjustPreview(val bitmap: Bitmap) : PreviewEvent()
class HideAdjustPreview(val bitmap: Bitmap?) : PreviewEvent()
class ShowLookupPreview(val bitmap: Bitmap) : PreviewEvent()
object HideLookupPreview : PreviewEvent()
class ShowCutoutPreview(val bitmap: Bitmap) : PreviewEvent()
class ShowOverlayPreview(val bitmap: Bitmap) : PreviewEvent()
class ShowBlurPreview(val bitmap: Bitmap, val blurred: Bitmap, val mask: Bitmap) : PreviewEvent()
class HideBlurPreview(val bitmap: Bitmap?) : PreviewEvent()
