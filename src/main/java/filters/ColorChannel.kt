package filters

// The channel a tone curve applies to.
enum class ColorChannel { RGB, RED, GREEN, BLUE }
