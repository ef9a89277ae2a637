package cache

import android.graphics.Bitmap
import java.util.concurrent.ConcurrentHashMap

// Lookup-table images decoded for the filter panel, by path.
class LookupCache {
    private val tables = ConcurrentHashMap<String, Bitmap>()

    fun get(path: String): Bitmap? = tables[path]

    fun put(path: String, bitmap: Bitmap) {
        tables[path] = bitmap
    }

    fun clear() {
        tables.clear()
    }
}
