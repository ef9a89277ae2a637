package me.selnotec.imaging.view

import android.content.Context
import android.widget.FrameLayout

// A text sticker on the picture.
open class IMGStickerTextView(context: Context) : FrameLayout(context)
