package options

// Which panel made an option of the adjust history.
enum class OptionType {
    ADJUST,
    CURVE,
    HSL,
    LOOKUP,
}
