/*
 * Reads the IDs of the device's images from the media store, newest modified first, and keeps them
 * in a list that readers get only as a copy. A picked item is pushed through a shared flow.
 * items() stays empty until load has finished, and the companion's holder gives its callers one
 * shared store.
 */
package w9

import android.content.ContentResolver
import android.content.ContentUris
import android.provider.MediaStore
import kotlinx.coroutines.flow.MutableSharedFlow

// The device's pictures offered as backgrounds, newest first, and the one chosen.
class BgStore {
    private val list = ArrayList<BgItem>()
    val selection = MutableSharedFlow<BgItem>(extraBufferCapacity = 1)

    fun items(): List<BgItem> = synchronized(list) { list.toList() }

    fun load(resolver: ContentResolver, done: () -> Unit) {
        val found = ArrayList<BgItem>()
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        resolver.query(uri, arrayOf(MediaStore.Images.Media._ID), null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")?.use { cursor ->
            val column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(column)
                found.add(BgItem(id, ContentUris.withAppendedId(uri, id)))
            }
        }
        // The new list is built outside the lock and swapped in under it, so items() sees either
        // the old list or the whole new one.
        synchronized(list) {
            list.clear()
            list.addAll(found)
        }
        done()
    }

    fun select(item: BgItem) {
        // tryEmit does not suspend, and the flow has no replay, so an item picked while nothing
        // collects is not kept.
        selection.tryEmit(item)
    }

    class Holder {
        private val store = BgStore()

        fun store(): BgStore = store
    }

    companion object {
        val holder = Holder()
    }
}
