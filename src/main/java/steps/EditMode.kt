package steps

// The editor's modes; the editor and its screen match them by ordinal.
enum class EditMode {
    NONE,
    CROP,
    PERSPECTIVE,
    ROTATE,
    ADJUST,
    LOOKUP,
    TEXT,
    CUTOUT,
    RETOUCH,
    STICKER,
    OVERLAY,
    BLUR,
    COMPOSE,
    FIT,
    COMPOSE_ADJUST,
    COMPOSE_LOOKUP,
}
