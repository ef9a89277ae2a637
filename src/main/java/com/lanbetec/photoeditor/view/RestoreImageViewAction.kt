/*
 * Removes the given layer and fully shows the image view; alpha and visibility are set separately
 * because either one alone can still keep it hidden.
 */
package com.lanbetec.photoeditor.view

import android.view.View
import n8.StickerLayer

class RestoreImageViewAction(
    private val view: PhotoEditorView,
    private val layer: StickerLayer,
) : () -> Unit {
    override fun invoke() {
        view.removeView(layer)
        view.imageView.setAlpha(1f)
        view.imageView.setVisibility(View.VISIBLE)
    }
}
