package config

// Keys the screens hand each other.
object AppConstants {
    const val EXTRA_URI = "extra_uri"
}
