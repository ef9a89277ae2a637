package setup

import config.DefaultConfig

// Holds the config the editor was set up with.
object EditorSetup {
    @JvmStatic
    var config: DefaultConfig = DefaultConfig()
        private set

    @JvmStatic
    fun install(config: DefaultConfig) {
        this.config = config
    }
}
