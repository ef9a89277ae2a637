package Ha

import me.selnotec.imaging.core.IMGImageData

// Reads an image sticker's data back from its JSON.
object ImageDataParser {
    fun parse(json: String): IMGImageData = IMGImageData.moshiAdapter.fromJson(json) ?: IMGImageData()
}
