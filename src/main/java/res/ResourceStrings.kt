package res

import lib.commons.utils.AppContext

// A string resource of the app.
object ResourceStrings {
    @JvmStatic
    fun get(id: Int): String = AppContext.get().getString(id)
}
