package w9

import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.editor.edit.cutout.bgselect.BgPreviewActivity

// The pictures changed while the preview was away: it reloads them when it comes back.
class ItemsObserver(private val activity: BgPreviewActivity) : ContentObserver(Handler(Looper.getMainLooper())) {
    override fun onChange(selfChange: Boolean) {
        activity.needsReload = true
    }
}

// First load: the pictures are read, then the pager opens on the one the screen was started with.
suspend fun BgPreviewActivity.loadItemsBody() {
    val store = BgStore.holder.store()
    withContext(Dispatchers.IO) { store.load(contentResolver) {} }
    val list = store.items()
    val uri = intent?.extras?.let { P.BundleUtils.getParcelable(it, config.AppConstants.EXTRA_URI) as android.net.Uri? }
    setupPager(if (uri != null) list.indexOfFirst { it.uri == uri } else -1, list)
}

// Reload after a change: the pager is built again and stays on the picture that was shown.
suspend fun BgPreviewActivity.loadSavedItemsBody() {
    val store = BgStore.holder.store()
    store.load(contentResolver) {}
    val list = store.items()
    withContext(Dispatchers.Main) {
        val shown = currentItem
        items.clear()
        setupPager(if (shown != null) list.indexOfFirst { it.uri == shown.uri } else -1, list)
    }
}

// The picture chosen in the select sheet goes back to the cut-out as its background.
suspend fun BgPreviewActivity.observeSelectionBody() {
    BgStore.holder.store().selection.collect { item ->
        withContext(Dispatchers.Main) {
            setResult(android.app.Activity.RESULT_OK, android.content.Intent().putExtra(config.AppConstants.EXTRA_URI, item.uri))
            finish()
        }
    }
}
