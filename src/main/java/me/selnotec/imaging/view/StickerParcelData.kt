/*
 * Holds one sticker's saved state together with its id and level, for conversion to and from JSON
 * through Moshi.
 */
package me.selnotec.imaging.view

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import sticker.StickSavedState

@Keep
@JsonClass(generateAdapter = true)
data class StickerParcelData(
    val stickSavedState: StickSavedState,
    val id: Int,
    val level: Int,
)
