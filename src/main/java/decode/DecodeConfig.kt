package decode

// Largest bitmap (in pixels) the editor decodes.
object DecodeConfig {
    @JvmStatic
    var maxPixels: Int = 10000000
}
