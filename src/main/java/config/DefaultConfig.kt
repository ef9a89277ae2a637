package config

// The editor's defaults: largest preview side and the JPEG quality of a save.
open class DefaultConfig {
    open val previewMaxSide: Int = 2048
    open val jpegQuality: Int = 95
}
