package views

import android.view.View
import extensions.awaitLayout
import org.json.JSONArray

// View helpers of the editor screen.
object ViewExt {
    @JvmStatic
    fun makeInvisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    @JvmStatic
    suspend fun awaitLayout(view: View) {
        view.awaitLayout()
    }

    // The photo paths the screen is started with: a JSON array of paths, or one path.
    @JvmStatic
    fun parseList(value: String): List<String> {
        val text = value.trim()
        if (text.isEmpty()) return emptyList()
        if (!text.startsWith("[")) return listOf(text)
        return try {
            val array = JSONArray(text)
            (0 until array.length()).map { array.getString(it) }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
