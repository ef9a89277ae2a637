package config

import strings.StringCodec

// Values the app reads from remote config; none is fetched here, so each reads as empty.
object RemoteConfig {
    @JvmField
    val SAVE_ACTION_KEY: String = StringCodec.decode("", "")

    private val values = HashMap<String, String>()

    @JvmStatic
    fun getValue(key: String): String = values[key] ?: ""

    @JvmStatic
    fun setValue(key: String, value: String) {
        values[key] = value
    }

    @JvmStatic
    fun matches(value: String, expected: String): Boolean = value == expected
}
